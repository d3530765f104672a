/*
 * Camera event carrying the chosen image's Uri together with the capture screen's arguments.
 */
package app.ralrilio

import android.net.Uri

data class OnUseImage(
    val imageUri: Uri,
    val args: FacialCaptureFragmentArgs,
) : CameraEvent()
