/*
 * Nine plain enum constants with no fields, constructors or methods.
 */
package app.bridge;

public enum BridgeAction {

    createActivityCount,

    startActivityCount,

    connectivity,

    wire,

    noisy,

    login,

    popupInfo,

    askInvokeUri,

    invokeUri

}
