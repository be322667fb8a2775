/*
 * Holds a fixed, ordered table of named time zones, each paired with a label that has a GMT offset
 * in front of the name, and finds an entry's position in that table by name. The table lives in a
 * companion object, so every caller shares one array. Lookups walk the array from the start and
 * return a position in it, so the order of entries is part of what callers get back. The offsets
 * exist only as text inside the labels; nothing here works them out or adjusts them for daylight
 * saving. Both the array and each entry's fields are mutable, and any change to them affects every
 * later lookup.
 */
package com.gartetro.api

class PBTimeZone(@JvmField public var timeZoneName: String, public var displayName: String?) {
    /**
     * Holds the single shared table and its lookup, reachable as PBTimeZone.timeZones and
     * PBTimeZone.IndexForTimeZoneName without an instance.
     */
    companion object {
        @JvmField
        public var timeZones: Array<PBTimeZone> =
                arrayOf(PBTimeZone("Hawaii", "(GMT-10:00) Hawaii"), PBTimeZone("Alaska", "(GMT-09:00) Alaska"), PBTimeZone("Pacific Time (US & Canada)", "(GMT-08:00) Pacific Time (US & Canada)"),
                        PBTimeZone("Arizona", "(GMT-07:00) Arizona"), PBTimeZone("Mountain Time (US & Canada)", "(GMT-07:00) Mountain Time (US & Canada)"), PBTimeZone("Central Time (US & Canada)", "(GMT-06:00) Central Time (US & Canada)"),
                        PBTimeZone("Eastern Time (US & Canada)", "(GMT-05:00) Eastern Time (US & Canada)"), PBTimeZone("Indiana (East)", "(GMT-05:00) Indiana (East)"), PBTimeZone("American Samoa", "(GMT-11:00) American Samoa"),
                        PBTimeZone("International Date Line West", "(GMT-11:00) International Date Line West"), PBTimeZone("Midway Island", "(GMT-11:00) Midway Island"), PBTimeZone("Tijuana", "(GMT-08:00) Tijuana"),
                        PBTimeZone("Chihuahua", "(GMT-07:00) Chihuahua"), PBTimeZone("Mazatlan", "(GMT-07:00) Mazatlan"), PBTimeZone("Central America", "(GMT-06:00) Central America"),
                        PBTimeZone("Guadalajara", "(GMT-06:00) Guadalajara"), PBTimeZone("Mexico City", "(GMT-06:00) Mexico City"), PBTimeZone("Monterrey", "(GMT-06:00) Monterrey"),
                        PBTimeZone("Saskatchewan", "(GMT-06:00) Saskatchewan"), PBTimeZone("Bogota", "(GMT-05:00) Bogota"), PBTimeZone("Lima", "(GMT-05:00) Lima"),
                        PBTimeZone("Quito", "(GMT-05:00) Quito"), PBTimeZone("Atlantic Time (Canada)", "(GMT-04:00) Atlantic Time (Canada)"), PBTimeZone("Caracas", "(GMT-04:00) Caracas"),
                        PBTimeZone("Georgetown", "(GMT-04:00) Georgetown"), PBTimeZone("La Paz", "(GMT-04:00) La Paz"), PBTimeZone("Santiago", "(GMT-04:00) Santiago"),
                        PBTimeZone("Newfoundland", "(GMT-03:30) Newfoundland"), PBTimeZone("Brasilia", "(GMT-03:00) Brasilia"), PBTimeZone("Buenos Aires", "(GMT-03:00) Buenos Aires"),
                        PBTimeZone("Greenland", "(GMT-03:00) Greenland"), PBTimeZone("Montevideo", "(GMT-03:00) Montevideo"), PBTimeZone("Mid-Atlantic", "(GMT-02:00) Mid-Atlantic"),
                        PBTimeZone("Azores", "(GMT-01:00) Azores"), PBTimeZone("Cape Verde Is.", "(GMT-01:00) Cape Verde Is."), PBTimeZone("Casablanca", "(GMT+00:00) Casablanca"),
                        PBTimeZone("Dublin", "(GMT+00:00) Dublin"), PBTimeZone("Edinburgh", "(GMT+00:00) Edinburgh"), PBTimeZone("Lisbon", "(GMT+00:00) Lisbon"),
                        PBTimeZone("London", "(GMT+00:00) London"), PBTimeZone("Monrovia", "(GMT+00:00) Monrovia"), PBTimeZone("UTC", "(GMT+00:00) UTC"),
                        PBTimeZone("Amsterdam", "(GMT+01:00) Amsterdam"), PBTimeZone("Belgrade", "(GMT+01:00) Belgrade"), PBTimeZone("Berlin", "(GMT+01:00) Berlin"),
                        PBTimeZone("Bern", "(GMT+01:00) Bern"), PBTimeZone("Bratislava", "(GMT+01:00) Bratislava"), PBTimeZone("Brussels", "(GMT+01:00) Brussels"),
                        PBTimeZone("Budapest", "(GMT+01:00) Budapest"), PBTimeZone("Copenhagen", "(GMT+01:00) Copenhagen"), PBTimeZone("Ljubljana", "(GMT+01:00) Ljubljana"),
                        PBTimeZone("Madrid", "(GMT+01:00) Madrid"), PBTimeZone("Paris", "(GMT+01:00) Paris"), PBTimeZone("Prague", "(GMT+01:00) Prague"),
                        PBTimeZone("Rome", "(GMT+01:00) Rome"), PBTimeZone("Sarajevo", "(GMT+01:00) Sarajevo"), PBTimeZone("Skopje", "(GMT+01:00) Skopje"),
                        PBTimeZone("Stockholm", "(GMT+01:00) Stockholm"), PBTimeZone("Vienna", "(GMT+01:00) Vienna"), PBTimeZone("Warsaw", "(GMT+01:00) Warsaw"),
                        PBTimeZone("West Central Africa", "(GMT+01:00) West Central Africa"), PBTimeZone("Zagreb", "(GMT+01:00) Zagreb"), PBTimeZone("Athens", "(GMT+02:00) Athens"),
                        PBTimeZone("Bucharest", "(GMT+02:00) Bucharest"), PBTimeZone("Cairo", "(GMT+02:00) Cairo"), PBTimeZone("Harare", "(GMT+02:00) Harare"),
                        PBTimeZone("Helsinki", "(GMT+02:00) Helsinki"), PBTimeZone("Istanbul", "(GMT+02:00) Istanbul"), PBTimeZone("Jerusalem", "(GMT+02:00) Jerusalem"),
                        PBTimeZone("Kaliningrad", "(GMT+02:00) Kaliningrad"), PBTimeZone("Kyiv", "(GMT+02:00) Kyiv"), PBTimeZone("Pretoria", "(GMT+02:00) Pretoria"),
                        PBTimeZone("Riga", "(GMT+02:00) Riga"), PBTimeZone("Sofia", "(GMT+02:00) Sofia"), PBTimeZone("Tallinn", "(GMT+02:00) Tallinn"),
                        PBTimeZone("Vilnius", "(GMT+02:00) Vilnius"), PBTimeZone("Baghdad", "(GMT+03:00) Baghdad"), PBTimeZone("Kuwait", "(GMT+03:00) Kuwait"),
                        PBTimeZone("Minsk", "(GMT+03:00) Minsk"), PBTimeZone("Moscow", "(GMT+03:00) Moscow"), PBTimeZone("Nairobi", "(GMT+03:00) Nairobi"),
                        PBTimeZone("Riyadh", "(GMT+03:00) Riyadh"), PBTimeZone("St. Petersburg", "(GMT+03:00) St. Petersburg"), PBTimeZone("Volgograd", "(GMT+03:00) Volgograd"),
                        PBTimeZone("Tehran", "(GMT+03:30) Tehran"), PBTimeZone("Abu Dhabi", "(GMT+04:00) Abu Dhabi"), PBTimeZone("Baku", "(GMT+04:00) Baku"),
                        PBTimeZone("Muscat", "(GMT+04:00) Muscat"), PBTimeZone("Samara", "(GMT+04:00) Samara"), PBTimeZone("Tbilisi", "(GMT+04:00) Tbilisi"),
                        PBTimeZone("Yerevan", "(GMT+04:00) Yerevan"), PBTimeZone("Kabul", "(GMT+04:30) Kabul"), PBTimeZone("Ekaterinburg", "(GMT+05:00) Ekaterinburg"),
                        PBTimeZone("Islamabad", "(GMT+05:00) Islamabad"), PBTimeZone("Karachi", "(GMT+05:00) Karachi"), PBTimeZone("Tashkent", "(GMT+05:00) Tashkent"),
                        PBTimeZone("Chennai", "(GMT+05:30) Chennai"), PBTimeZone("Kolkata", "(GMT+05:30) Kolkata"), PBTimeZone("Mumbai", "(GMT+05:30) Mumbai"),
                        PBTimeZone("New Delhi", "(GMT+05:30) New Delhi"), PBTimeZone("Sri Jayawardenepura", "(GMT+05:30) Sri Jayawardenepura"), PBTimeZone("Kathmandu", "(GMT+05:45) Kathmandu"),
                        PBTimeZone("Almaty", "(GMT+06:00) Almaty"), PBTimeZone("Astana", "(GMT+06:00) Astana"), PBTimeZone("Dhaka", "(GMT+06:00) Dhaka"),
                        PBTimeZone("Novosibirsk", "(GMT+06:00) Novosibirsk"), PBTimeZone("Urumqi", "(GMT+06:00) Urumqi"), PBTimeZone("Rangoon", "(GMT+06:30) Rangoon"),
                        PBTimeZone("Bangkok", "(GMT+07:00) Bangkok"), PBTimeZone("Hanoi", "(GMT+07:00) Hanoi"), PBTimeZone("Jakarta", "(GMT+07:00) Jakarta"),
                        PBTimeZone("Krasnoyarsk", "(GMT+07:00) Krasnoyarsk"), PBTimeZone("Beijing", "(GMT+08:00) Beijing"), PBTimeZone("Chongqing", "(GMT+08:00) Chongqing"),
                        PBTimeZone("Hong Kong", "(GMT+08:00) Hong Kong"), PBTimeZone("Irkutsk", "(GMT+08:00) Irkutsk"), PBTimeZone("Kuala Lumpur", "(GMT+08:00) Kuala Lumpur"),
                        PBTimeZone("Perth", "(GMT+08:00) Perth"), PBTimeZone("Singapore", "(GMT+08:00) Singapore"), PBTimeZone("Taipei", "(GMT+08:00) Taipei"),
                        PBTimeZone("Ulaanbaatar", "(GMT+08:00) Ulaanbaatar"), PBTimeZone("Osaka", "(GMT+09:00) Osaka"), PBTimeZone("Sapporo", "(GMT+09:00) Sapporo"),
                        PBTimeZone("Seoul", "(GMT+09:00) Seoul"), PBTimeZone("Tokyo", "(GMT+09:00) Tokyo"), PBTimeZone("Yakutsk", "(GMT+09:00) Yakutsk"),
                        PBTimeZone("Adelaide", "(GMT+09:30) Adelaide"), PBTimeZone("Darwin", "(GMT+09:30) Darwin"), PBTimeZone("Brisbane", "(GMT+10:00) Brisbane"),
                        PBTimeZone("Canberra", "(GMT+10:00) Canberra"), PBTimeZone("Guam", "(GMT+10:00) Guam"), PBTimeZone("Hobart", "(GMT+10:00) Hobart"),
                        PBTimeZone("Melbourne", "(GMT+10:00) Melbourne"), PBTimeZone("Port Moresby", "(GMT+10:00) Port Moresby"), PBTimeZone("Sydney", "(GMT+10:00) Sydney"),
                        PBTimeZone("Vladivostok", "(GMT+10:00) Vladivostok"), PBTimeZone("Magadan", "(GMT+11:00) Magadan"), PBTimeZone("New Caledonia", "(GMT+11:00) New Caledonia"),
                        PBTimeZone("Solomon Is.", "(GMT+11:00) Solomon Is."), PBTimeZone("Srednekolymsk", "(GMT+11:00) Srednekolymsk"), PBTimeZone("Auckland", "(GMT+12:00) Auckland"),
                        PBTimeZone("Fiji", "(GMT+12:00) Fiji"), PBTimeZone("Kamchatka", "(GMT+12:00) Kamchatka"), PBTimeZone("Marshall Is.", "(GMT+12:00) Marshall Is."),
                        PBTimeZone("Wellington", "(GMT+12:00) Wellington"), PBTimeZone("Chatham Is.", "(GMT+12:45) Chatham Is."), PBTimeZone("Nuku'alofa", "(GMT+13:00) Nuku'alofa"),
                        PBTimeZone("Samoa", "(GMT+13:00) Samoa"), PBTimeZone("Tokelau Is.", "(GMT+13:00) Tokelau Is."));

        // Returns the index of the zone with the given zone name or display name, or null if none has it.
        @JvmStatic
        public fun IndexForTimeZoneName(name: String): Int? {
            // The counter runs alongside the for-each loop and equals the position of the current
            // zone. For example, Hawaii is at 0 and Alaska is at 1.
            var i = 0;
            // The search is linear and starts from the front on every call, so its cost grows with
            // the table's length.
            for (zone in timeZones) {
                // The match is an exact, case-sensitive comparison with the zone name (as the
                // server sends it) or the display name (as the pickers show it), so "Samoa" finds
                // the Samoa entry, not American Samoa.
                if (zone.displayName != null && (zone.timeZoneName == name || zone.displayName == name)) {
                    // The loop returns as soon as a zone matches, so if two entries ever share a
                    // name, the earlier one wins. For example, both "Alaska" and "(GMT-09:00)
                    // Alaska" return 1, and "(GMT-10:00) Hawaii" returns 0.
                    return i;
                }
                // The counter is incremented only after a miss, so that a match returns the
                // current position. If the increment came before the check, every result would be
                // one too high.
                i++;
            }

            // The method reaches this line when no entry matches. That includes an empty array, a
            // name that differs in case such as "hawaii", and a bare offset such as "(GMT-10:00)",
            // since labels must match in full. Callers must handle the null result rather than
            // assume that a name sent to them is in the table.
            return null;
        }
    }
}
