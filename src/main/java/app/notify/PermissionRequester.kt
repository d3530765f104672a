package app.notify

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The camera for [action]: run at once where the permission is held, else the permission asked for. */
object PermissionRequester {
    fun request(action: Runnable, activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) action.run()
        else ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1)
    }
}
