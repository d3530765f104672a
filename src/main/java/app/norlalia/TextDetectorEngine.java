package app.norlalia;

import app.image.FacialCaptureResult;
import app.text.RecognitionResult;

import com.google.mlkit.common.MlKitException;

/** Interface for text detectors. */
public interface TextDetectorEngine {

  /**
   * Loads the underneath model.
   *
   * @throws MlKitException when loading fails.
   */
  void load() throws MlKitException;

  /**
   * Run detection on the input image.
   *
   * @param image the input image.
   * @return the detection results.
   * @throws MlKitException when detection fails.
   */
  RecognitionResult detect(FacialCaptureResult image) throws MlKitException;

  /** Closes the text detector and frees corresponding resources. */
  void close();
}
