package kr.obdafen.bandi.core.hybrid;

class HybridInterfaceNotFoundException extends HybridException {
}
