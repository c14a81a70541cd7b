/*
 * Holds one compiled regex, shared through the companion object.
 */
package org.torlalia.util

import java.util.regex.Pattern

abstract class ArmorUtils {
    companion object {
        /**
         * Anchors make it match exactly 32 non-whitespace characters, nothing longer.
         */
        private val NON_WHITESPACE_32_PATTERN = Pattern.compile("^\\S{32}$")
    }
}
