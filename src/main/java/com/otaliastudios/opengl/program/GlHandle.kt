package com.otaliastudios.opengl.program

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

/**
 * Holds the location of a named attribute or uniform
 * inside a GL program.
 */
class GlHandle private constructor(
    programHandle: Int,
    type: Type,
    /** The name of this handle, to be looked for using the type. */
    val name: String
) {
    enum class Type { ATTRIB, UNIFORM }

    /** The location reference for the name.  */
    val location: Int

    /**
     * Resolved once, at construction, so the program must already be linked. GL returns -1 for a
     * name that is not an active variable, and that value is passed with the name to
     * Egloo.checkGlProgramLocation.
     */
    init {
        location = when (type) {
            Type.ATTRIB -> GLES20.glGetAttribLocation(programHandle, name)
            Type.UNIFORM -> GLES20.glGetUniformLocation(programHandle, name)
        }
        Egloo.checkGlProgramLocation(location, name)
    }

    /**
     * The private constructor means handles are made only through these factories, which fix the
     * lookup type.
     */
    companion object {
        /**
         * Creates a handle to a vertex attribute, looked up in the given program.
         *
         * @param programHandle the program to which the vertex belongs to
         * @param name the vertex name
         * @return a reference to the variable
         */
        fun newAttribHandle(programHandle: Int, name: String): GlHandle {
            return GlHandle(programHandle, Type.ATTRIB, name)
        }

        /**
         * Creates a handle to an uniform, looked up in the given program.
         *
         * @param programHandle the program to which the uniform belongs to
         * @param name the uniform name
         * @return a reference to the variable
         */
        fun newUniformHandle(programHandle: Int, name: String): GlHandle {
            return GlHandle(programHandle, Type.UNIFORM, name)
        }
    }
}
