/*
 * Names the four capture steps whose texts SCCameraViewModel.updateCaptureState chooses.
 */
package com.zalmevex.africa.selfcare.presentation.image_upload.enums

enum class CameraCaptureType {
    PRIMARY_ID_FRONT,
    PRIMARY_ID_BACK,
    ADDRESS_PROOF,
    FACE_PHOTO
}
