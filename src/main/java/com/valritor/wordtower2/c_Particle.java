/*
 * A class with no fields or methods; it holds no data.
 */
package com.valritor.wordtower2;

class c_Particle{
}
