/*
 * Returns a new PBAPI on every call; no instance is cached or shared.
 */
package com.gartetro.api;

class PBAPIProvider {
    static PBAPI buildNew() {
        return new PBAPI();
    }
}
