/*
 * Two file kinds, each carrying its extension, which toString returns unchanged.
 */
package app.core;

public enum FileFormat {

	JSON(".json"), ZIP(".zip");
	
	public final String extension;
	
	FileFormat(String extension) {
		this.extension = extension;
	}
	
	@Override
	public final String toString() {
		return this.extension;
	}

}
