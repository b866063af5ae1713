/*
 * Mutable language entry holding a code, a display name, an icon id and a selection flag.
 */
package com.pridatra.speakercleaner2.model

data class Language(
    var code:String,
    var internationalName:String,
    var idIcon:Int  = 0,
    var isChoose:Boolean = false,
)
