/*
 * Callback receiving one of three outcomes of a permission request.
 */
package com.beltavex.unique_shayris.permission;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
