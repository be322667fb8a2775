/*
 * Holds one option row's option, its on/off state and header flag.
 */
package com.gartetro.app.eventoptions

class EventOptionsListItem(var item: EventOptionsActivity.Options,
                           var isEnabled: Boolean = false,
                           var isHeader: Boolean = false)
