/*
 * A popup that adds nothing to the behaviour it inherits from c_Popup.
 */
package com.valritor.wordtower2;

class c_SpinDialog extends c_Popup{
}
