/*
 * Caught around request parsing; postMessage answers with FN_BODY_NOT_FOUND_ERROR.
 */
package kr.obdafen.bandi.core.hybrid;

class HybridFnBodyNotFoundException extends HybridException {
}
