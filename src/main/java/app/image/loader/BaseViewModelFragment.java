/*
 * An empty final subtype of SourceMetadata that adds no fields or behaviour.
 */
package app.image.loader;

import app.util2.SourceMetadata;

public final class BaseViewModelFragment extends SourceMetadata {
}
