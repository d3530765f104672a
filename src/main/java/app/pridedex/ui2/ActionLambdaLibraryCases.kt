package app.pridedex.ui2

// CameraX's ProcessCameraProvider.getInstance(context), as the decompiler inlined it into case 6
// of ActionLambda (the shared provider future, created under its lock on first use, then
// transformed on a direct executor). Moved here unchanged; case 6 now calls
// ProcessCameraProvider.getInstance(context) instead. This file stays out of the build.

private fun actionLambdaLibraryCases(context: android.content.Context) {
    run {
                        // Reuse the shared camera instance future, creating it on first use
                        val cameraProvider = O.e_2.h
                        var cameraXFuture: I1.l_2? = null
                        // Locking on cameraProvider.a means concurrent preview starts create and
                        // store only one future.
                        synchronized(cameraProvider.a) {
                            cameraXFuture = cameraProvider.b
                            if (cameraXFuture == null) {
                                cameraXFuture = Xa.O2_2.a(A.p_2(5, cameraProvider, z.p_2(context)))
                                cameraProvider.b = cameraXFuture
                            }
                        }
                        val providerFuture =
                            E.m_2.f(
                                cameraXFuture,
                                S3.c_2(O.d_2(1, G0.c_2(context, 7)), 1),
                                Xa.h0_2.a()
                            )
    }
}
