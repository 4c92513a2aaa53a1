/*
 * Unchecked base type shared by the package's hybrid-call failure exceptions.
 */
package kr.obdafen.bandi.core.hybrid;

abstract class HybridException extends RuntimeException {
}
