package com.sydatro.backup

/**
 * What a list menu does with the selection: PUT stores it, GET loads the stored list back.
 */
enum class MenuAction {
    PUT,
    GET
}
