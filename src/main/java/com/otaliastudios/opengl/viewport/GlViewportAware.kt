/*
 * Declares an empty abstract base class with no members.
 */
package com.otaliastudios.opengl.viewport

abstract class GlViewportAware
