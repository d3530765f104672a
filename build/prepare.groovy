// Runs at generate-sources: takes in the sources that build/sources.txt lists, puts the classes of
// each AAR on the class path, compiles the resources with Debian's aapt (v1) into R classes and the
// resource apk, and writes the files Robolectric reads to find them.
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)

// 1. Sources: each line of build/sources.txt is a file or folder under src/main/java that the build
// takes in; a line starting with '-' leaves that file or folder out again; '#' starts a comment.
// -Dsources.list=FILE reads another list (for example one that takes in all of src/main/java).
def srcRoot = new File(base, 'src/main/java')
def srcIn = new File(target, 'src-in')
srcIn.deleteDir()
def takeIn = [] as LinkedHashSet
def leaveOut = []
def listFile = new File(System.getProperty('sources.list', 'build/sources.txt'))
if (!listFile.absolute) listFile = new File(base, listFile.path)
listFile.eachLine { raw ->
    def line = raw.replaceAll(/#.*/, '').trim()
    if (!line) return
    if (line.startsWith('-')) { leaveOut << line.substring(1).trim(); return }
    def f = new File(srcRoot, line)
    if (!f.exists()) throw new IllegalStateException("build/sources.txt: no such file " + line)
    if (f.isDirectory()) f.eachFileRecurse { if (it.isFile()) takeIn << it } else takeIn << f
}
def rel = { File f -> srcRoot.toPath().relativize(f.toPath()).toString() }
takeIn.findAll { f -> !leaveOut.any { ex -> def r = rel(f); r == ex || r.startsWith(ex + '/') } }.each { f ->
    def dest = new File(srcIn, rel(f))
    dest.parentFile.mkdirs()
    Files.createSymbolicLink(dest.toPath(), f.toPath().toAbsolutePath())
}

// 2. AARs: unpack each, and put its classes.jar and libs/*.jar on the class path in its scope.
def aarDir = new File(target, 'aar')
def added = []
def libraries = [] // [package, R.txt, res dir]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}/${a.artifactId}")
    if (!dir.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.isDirectory()) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
        rewriteResources(new File(dir, 'res'), new File(dir, 'R.txt'))
    }
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.eachWithIndex { j, i ->
        def handler = new DefaultArtifactHandler('jar')
        handler.addedToClasspath = true
        def jar = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', 'aar-classes' + (i ?: ''), handler)
        jar.file = j
        added << jar
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = new groovy.xml.XmlSlurper().parse(manifest).@package.toString()
        libraries << [pkg, new File(dir, 'R.txt'), new File(dir, 'res')]
    }
}
project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + added))

// AAR resources are written for aapt2; this rewrites them once for aapt v1 and the API 29 framework.
def rewriteResources(File res, File rTxt) {
    if (!res.exists()) return
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) d.deleteDir()
    }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
    }
    def declared = [] as Set
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        (t =~ /<item[^>]*type="id"[^>]*name="([^"]+)"/).each { declared << it[1] }
        (t =~ /<item[^>]*name="([^"]+)"[^>]*type="id"/).each { declared << it[1] }
        (t =~ /<id name="([^"]+)"/).each { declared << it[1] }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
        macros.each { k, v -> t = t.replace('@macro/' + k, v) }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/(<attr name="android:[A-Za-z]+")\s+format="[^"]*"/, '$1')
        t = t.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        if (t != o) f.text = t
    }
    if (rTxt.exists()) {
        def ids = rTxt.readLines().findAll { it.startsWith('int id ') }.collect { it.split(' ')[2] }.findAll { !declared.contains(it) }
        if (ids) {
            new File(res, 'values').mkdirs()
            new File(res, 'values/zz_library_ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'
        }
    }
}

// 3. Resources: the app's own res first, then each library's; R for the app's packages.
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', new File(target, 'resources.ap_').path,
           '--output-text-symbols', target.path,
           '-S', new File(base, 'src/main/res').path]
libraries.findAll { it[2].exists() }.each { cmd += ['-S', it[2].path] }
if (new File(base, 'src/main/assets').exists()) cmd += ['-A', new File(base, 'src/main/assets').path]
cmd += ['--extra-packages', project.properties['app.extra.r']]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessOutput(new StringBuffer(), err)
if (p.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + err)

// Library R classes: each holds its own symbols, with the merged values.
def merged = [:]
new File(target, 'R.txt').eachLine { l -> def s = l.split(' ', 4); merged[s[1] + ' ' + s[2]] = l }
libraries.groupBy { it[0] }.each { pkg, libs ->
    if (pkg == project.properties['app.package']) return
    def types = new TreeMap<String, List<String>>()
    libs.each { lib ->
        if (!lib[1].exists()) return
        lib[1].eachLine { l ->
            def s = l.split(' ', 4)
            def m = merged[s[1] + ' ' + s[2]]
            // An android: attribute that API 29 lacks (android:lStar) was dropped from its styleable;
            // its index points at the library's own attribute of the same name and meaning.
            if (!m && s[1] == 'styleable' && s[2].contains('_android_')) {
                def own = merged['styleable ' + s[2].replace('_android_', '_')]
                if (own) m = own.replace(' ' + s[2].replace('_android_', '_') + ' ', ' ' + s[2] + ' ')
            }
            if (m) types.computeIfAbsent(s[1]) { [] as List } << m
        }
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, rows ->
        sb << "  public static final class $type {\n"
        rows.unique().each { r ->
            def s = r.split(' ', 4)
            def jt = s[0] == 'int[]' ? 'int[]' : 'int'
            sb << "    public static final $jt ${s[2]} = ${s[3]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    if (!out.exists()) { out.parentFile.mkdirs(); out.text = sb.toString() }
}

// 4. Robolectric: where the manifest and resource apk are, and the android-all jar already fetched.
def testClasses = new File(target, 'test-classes')
new File(testClasses, 'com/android/tools').mkdirs()
new File(testClasses, 'com/android/tools/test_config.properties').text =
    "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
    "android_resource_apk=${new File(target, 'resources.ap_').absolutePath}\n" +
    "android_merged_assets=${new File(base, 'src/main/assets').absolutePath}\n" +
    "android_custom_package=${project.properties['app.package']}\n"
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }
new File(testClasses, 'robolectric-deps.properties').text =
    "org.robolectric\\:android-all\\:${project.properties['android.all']}=${androidAll.file.absolutePath}\n"
