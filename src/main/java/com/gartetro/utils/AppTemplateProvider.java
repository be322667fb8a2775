/*
 * Creates a fresh AppTemplate for AppTemplate.getInstance to cache.
 */
package com.gartetro.utils;

class AppTemplateProvider {

    static AppTemplate buildNew() {
        return new AppTemplate();
    }
}
