/*
 * Stand-in for the FM tuner SDK's event listener (org.nablabs.sdk, a device SDK that is not
 * available here): the callbacks the app's radio code implements. Own code, written from the
 * callers.
 */
package org.nablabs.sdk;

public interface INABEventListener {

    void onAuthorizationComplete(int errorCode);

    void onError(int errorCode);

    void onRadioFrequencyChanged(int frequencyKHz);

    void onRadioPoweredOff();

    void onRadioPoweredOff(int error);

    void onRadioPoweredOn();

    void onRadioRDSAlternativeFrequenciesChanged(int[] frequencies);

    void onRadioRDSProgramIdentificationChanged(String pi);

    void onRadioRDSProgramServiceChanged(String ps);

    void onRadioRDSRadioTextChanged(String rt);

    void onSignalStrengthChanged(int signalStrength);

    void onUnauthorized();

    void onUnsupported();
}
