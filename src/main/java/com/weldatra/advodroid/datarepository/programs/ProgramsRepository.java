/*
 * Declares the empty interface that ProgramsDataRepository implements.
 */
package com.weldatra.advodroid.datarepository.programs;

public interface ProgramsRepository {

}
