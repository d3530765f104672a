#!/usr/bin/env bash
# Rewrites build/sources.txt: compiles all of src/main/java once, drops the files with errors, keeps
# the largest set whose files use only files of the set, then drops what javac still refuses.
set -u
cd "$(dirname "$0")/../.."
tools=build/tools
work=target-select
mkdir -p "$work"
echo "." > "$work/all.list"
errors() { grep -E "^\[ERROR\] (file://)?$PWD/$1/src-in/" "$2" | sed -E "s#^\[ERROR\] (file://)?$PWD/$1/src-in/##; s#:.*##" | sort -u; }
mvn -B compile -Dbuild.dir="$PWD/$work/all" -Dsources.list="$PWD/$work/all.list" > "$work/all.log" 2>&1
if grep -qE "^\[ERROR\] (file://)?$PWD/stubs/" "$work/all.log"; then
  echo "stubs/ does not compile:"; grep -E "^\[ERROR\] (file://)?$PWD/stubs/" "$work/all.log" | head; exit 1
fi
errors "$work/all" "$work/all.log" > "$work/bad.txt"
for i in 1 2 3 4 5 6 7 8; do
  python3 "$tools/closure.py" --closed "$work/bad.txt" > build/sources.txt
  if mvn -B compile > "$work/in.log" 2>&1; then
    echo "build/sources.txt: $(wc -l < build/sources.txt) files"; exit 0
  fi
  n=$(errors target "$work/in.log" | tee -a "$work/bad.txt" | wc -l)
  [ "$n" = 0 ] && { grep ERROR "$work/in.log" | head; exit 1; }
done
exit 1
