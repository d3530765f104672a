/*
 * Renders a one-dimensional barcode as a ModuleGrid. Subclasses turn text into module bits, and
 * encode adds the quiet-zone margin, scales each bit to a whole number of pixels, centres the
 * result and fills dark columns over the full height. fillRuns writes alternating runs of true and
 * false, of given widths, into a bit array.
 */
package app.util2;

import app.barcode.CodeWriter;
import app.modulegrid.ModuleGrid;

public abstract class OneDimensionalCodeWriter implements CodeWriter {
  @Override
  public ModuleGrid encode(int barcodeWidth, String contents) {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    int totalModuleCount = getQuietZone();
    boolean[] runBits = getBarcodeBits(contents);
    totalModuleCount += runBits.length;

    // Worked example: a quiet zone of 10 plus 67 bits gives 77 modules. A requested width of 200
    // stays 200, moduleScale is 200 / 77 = 2 and leftPad is (200 - 134) / 2 = 33, so bars span x
    // 33 to 166. A request below 77 widens the grid to 77 with scale 1.
    int scaledWidth = Math.max(barcodeWidth, totalModuleCount);
    // The height is always 500 pixels.
    int scaledHeight = Math.max(1, 500);

    int moduleScale = scaledWidth / totalModuleCount;
    int leftPad = (scaledWidth - runBits.length * moduleScale) / 2;

    ModuleGrid bitMatrix = new ModuleGrid(scaledWidth, scaledHeight);
    for (int i = 0, x = leftPad; i < runBits.length; i++, x += moduleScale) {
      if (runBits[i]) {
        bitMatrix.fillRegion(x, 0, moduleScale, scaledHeight);
      }
    }

    return bitMatrix;
  }

  /**
   * Returns the total number of margin modules, split between both sides of the barcode.
   */
  public int getQuietZone() {
    return 10;
  }

  public abstract boolean[] getBarcodeBits(String barcodeText);

  /**
   * Writes runWidths[r] cells per run from targetOffset, toggles the value after each run and
   * returns the summed widths. For {1, 2, 1} with initialState true it writes true, false, false,
   * true and returns 4. A zero width writes nothing but still toggles. The target must have room,
   * or an ArrayIndexOutOfBoundsException is thrown.
   */
  public static int fillRuns(boolean[] target, int targetOffset, int[] runWidths, boolean initialState) {
    boolean state = initialState;
    int writeIdx = targetOffset;
    int totalRun = 0;
    for (int r = 0; r < runWidths.length; r++) {
      int written = 0;
      while (true) {
        if (written < runWidths[r]) {
          target[writeIdx] = state;
          writeIdx++;
          written++;
        } else {
          break;
        }
      }

      totalRun += runWidths[r];
      state ^= true; // flip black/white bars
    }

    return totalRun;
  }
}
