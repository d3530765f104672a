/*
 * Every method here builds a fresh DeepLinkUri, sets a module type, fills only the fields that
 * method needs and returns buildUri(), so no builder state carries over between calls. Transaction
 * links all use module type "transact" plus setFlow(container id, flowId), and booleans are stored
 * as the strings "true" or "false". isAppSchemeUri checks the scheme of an existing URI and builds
 * nothing.
 */
package app.util2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.navigation.DeepLinkUri;

/**
 * Static helpers that build routing URIs through DeepLinkUri, and a check for the app's own
 * deep-link schemes.
 */
public abstract class DeepLinkUris {

    /**
     * Takes requestCode before flowId, the reverse of the other builders, and sets neither
     * animateType nor extras.
     */
    public static Uri buildTransactUri(int requestCode,String  flowId){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType("transact");
        builder.setFlow(requestCode, flowId);
        return builder.buildUri();
    }

    /**
     * flag becomes animateType, e.g. false gives "false"; no extras are attached.
     */
    public static Uri buildTransactUriWithFlag(String  flowId, int id,boolean flag){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType("transact");
        builder.setFlow(id, flowId);
        builder.animateType = Boolean.toString(flag);
        return builder.buildUri();
    }

    /**
     * animateType is always "true" here, and flag goes to addFragment instead.
     */
    public static Uri buildTransactUriWithFlags(String  flowId, int id,Bundle extras,boolean flag){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType("transact");
        builder.setFlow(id, flowId);
        builder.animateType = Boolean.toString(true);
        builder.addFragment = Boolean.toString(flag);
        builder.extras = extras;
        return builder.buildUri();
    }

    public static Uri buildUri(String moduleType){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType(moduleType);
        return builder.buildUri();
    }

    /**
     * Same as buildUri, with extras set to bundle.
     */
    public static Uri buildUriWithBundle(String moduleType, Bundle bundle){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType(moduleType);
        builder.extras = bundle;
        return builder.buildUri();
    }

    /** A transaction link to flowId in container id, with no extras and no back-stack entry. */
    public static Uri buildTransactUriWithExtras(String flowId, int id) {
        return buildTransactUriWithExtras(flowId, id, null, false);
    }

    /**
     * flag sets animateType; extras may be null, which is what the two-argument overload passes.
     */
    public static Uri buildTransactUriWithExtras(String  flowId, int id, Bundle extras, boolean flag){
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType("transact");
        builder.setFlow(id, flowId);
        builder.animateType = Boolean.toString(flag);
        builder.extras = extras;
        return builder.buildUri();
    }

    /** A transaction link that shows fragment flowId in container id (same as buildTransactUriWithExtras). */
    public static Uri buildFragmentUri(String flowId, int id, Bundle extras, boolean flag) {
        return buildTransactUriWithExtras(flowId, id, extras, flag);
    }

    /** The same link under the name the upgrade's screens use. */
    public static Uri fragmentUri(String flowId, int id, Bundle extras, boolean flag) {
        return buildTransactUriWithExtras(flowId, id, extras, flag);
    }

    /**
     * Returns true only for a hierarchical URI whose scheme matches one of the three listed
     * schemes, ignoring case.
     */
    public static boolean isAppSchemeUri(Uri uri){
        boolean isMyUri = false;
        if(uri == null){
            return false;
        }

        // Opaque URIs such as "mailto:x" are rejected before the scheme is read.
        if(!uri.isHierarchical()){
            return false;
        }
        String scheme = uri.getScheme();
        // A null or empty scheme fails the TextUtils check, so the equality tests never run on
        // null.
        if(!TextUtils.isEmpty(scheme) &&(scheme.equalsIgnoreCase("myairtel")  || scheme.equalsIgnoreCase("myairtelaf") || scheme.equalsIgnoreCase("smartcash"))){
            isMyUri = true;
        }
        return isMyUri;
    }

}
