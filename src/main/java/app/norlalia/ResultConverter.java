/*
 * Implements several small functions in one class, choosing the behaviour by kind. Kinds 0 to 3
 * act through convert: kind 0 turns a native text object into a BlockResult and maps its nested
 * lines with lineConverter (kind 1) into LineResults, while kinds 2 and 3 pull out text strings.
 * Kinds 4 and 5 act through d, building a DetectorFactory or DetectorComponents from objects
 * fetched from a container. A static instance exists for each of the six kinds, so callers reuse
 * those rather than constructing new ones.
 */
package app.norlalia;

import Tb.e_2;
import Tb.p_2;

import app.notify.ListTransforms;
import app.validation.TextChecks;

import app.binding.recycler.SharedWellaNorCreateBaseBinding;

import app.util2.LibraryKey;

import app.database.statement.ContextHolder;
import app.database.statement.ExecutorProvider;

import app.text.BlockResult;
import app.text.LineResult;
import app.text.TextItem;

import com.google.android.gms.internal.mlkit_vision_text.zzl;
import com.google.android.gms.internal.mlkit_vision_text.zzr;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class ResultConverter implements LibraryKey, e_2 {
    public static final ResultConverter textConverter;
    public static final ResultConverter lineConverter;
    public static final ResultConverter textStringExtractor;
    public static final ResultConverter lineStringExtractor;
    public static final ResultConverter factoryConverter;
    public static final ResultConverter componentsConverter;
    /**
     * kind selects the branch in both methods; any kind that convert does not list falls through
     * to the TextItem cast, and any kind other than 4 in d builds DetectorComponents.
     */
    public final int kind;
    static {
        textConverter = new ResultConverter(0);
        lineConverter = new ResultConverter(1);
        textStringExtractor = new ResultConverter(2);
        lineStringExtractor = new ResultConverter(3);
        factoryConverter = new ResultConverter(4);
        componentsConverter = new ResultConverter(5);
    }
    public ResultConverter(int i) {
        this.kind = i;
    }
    @Override
    public Object convert(Object obj) {
        switch (this.kind) {
            case 0: {
                zzl nativeText = (zzl) obj;
                final List blocks = SharedWellaNorCreateBaseBinding.toList(nativeText.b);
                // Missing or empty text becomes an empty string, and a missing language becomes
                // "und", the standard tag for an undetermined language.
                final String text = TextChecks.isNullOrEmpty(nativeText.e) ? "" : nativeText.e;
                SharedWellaNorCreateBaseBinding.validate(blocks);
                final String language = TextChecks.isNullOrEmpty(nativeText.g) ? "und" : nativeText.g;
                // Nested line objects are mapped element by element through lineConverter, which
                // runs the kind 1 branch below.
                final AbstractList textBlocks = ListTransforms.transform(Arrays.asList(nativeText.a), lineConverter);
                return new BlockResult(text, blocks, language, textBlocks);
            }
            case 1: {
                zzr line = (zzr) obj;
                final List words = SharedWellaNorCreateBaseBinding.toList(line.b);
                final String text = TextChecks.isNullOrEmpty(line.d) ? "" : line.d;
                SharedWellaNorCreateBaseBinding.validate(words);
                final String language = TextChecks.isNullOrEmpty(line.f) ? "und" : line.f;
                return new LineResult(text, words, language);
            }
            case 2: {
                BlockResult textBlock = (BlockResult) obj;
                return textBlock.text != null ? textBlock.text : "";
            }
            // Handles kind 3 and every other unlisted kind by casting to TextItem, returning an
            // empty string in place of null text.
            default: {
                TextItem item = (TextItem) obj;
                return item.text != null ? item.text : "";
            }
        }
    }
    @Override
    public Object d(p_2 container) {
        switch (this.kind) {
            case 4: {
                return new DetectorFactory((ContextHolder) container.a(ContextHolder.class));
            }
            // Handles kind 5, resolving both the DetectorFactory and the ExecutorProvider from the
            // same container.
            default: {
                return new DetectorComponents((DetectorFactory) container.a(DetectorFactory.class), (ExecutorProvider) container.a(ExecutorProvider.class));
            }
        }
    }
}
