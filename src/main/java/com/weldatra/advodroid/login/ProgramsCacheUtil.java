/*
 * Caches programs as ProgramResponse JSON in AppStateManger and matches deep-link URIs to them.
 * Lookups consult AppStateManger's own program map or list before the cached response. URI
 * matching cuts the normalized path before a route marker and splits the prefix on '/'.
 * getProgramSlug and getProgramId pick segments from that prefix, and matchesExperienceHost gives
 * a host-based match as an alternative.
 */
package com.weldatra.advodroid.login;

import android.net.Uri;

import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProgramsCacheUtil {
    /**
     * Upserts by id and writes the result back as JSON. With no cache, it creates a one-item list.
     * A known program replaces its entry at the same index, keeping order. existingProgram may
     * come from AppStateManger's map and still be absent from the cached list, which is why the
     * not-found branch appends.
     */
    public static void saveProgram(Program newProgram) {
        ProgramResponse programResponse = AppStateManger.getProgramResponse();

        Program existingProgram = ProgramsCacheUtil.findProgramById(newProgram.getId());
        if (programResponse == null) {
            programResponse = new ProgramResponse();
            List<Program> programs = new ArrayList<>();
            programs.add(newProgram);
            programResponse.setPrograms(programs);
        } else if (existingProgram != null) {
            List<Program> programs = programResponse.getPrograms();
            int matchingIndex = -1;
            for (int i = 0; i < programs.size(); i++) {
                Program loopProgram = programs.get(i);
                if (StringUtils.equals(loopProgram.getId(), newProgram.getId())) {
                    matchingIndex = i;
                    break;
                }
            }
            if (matchingIndex > -1) {
                programs.remove(matchingIndex);
                programs.add(matchingIndex, newProgram);
                programResponse.setPrograms(programs);
            } else {
                programs.add(newProgram);
                programResponse.setPrograms(programs);
            }
        } else {
            List<Program> programs = programResponse.getPrograms();
            programs.add(newProgram);
            programResponse.setPrograms(programs);
        }

        AppStateManger.setProgramResponseJson(JsonUtil.toJson(programResponse));
    }

    /**
     * A 'program' query parameter decides by id alone, with no slug fallback even if the id is
     * unknown. Otherwise the first program in AppStateManger's list plus the cached response whose
     * slug or host matches wins.
     */
    public static Program findProgramForUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String programId = uri.getQueryParameter("program");
        if (StringUtils.isNotBlank(programId)) {
            return findProgramById(programId);
        }
        String pathProgramSlug = getProgramSlug(uri);
        ProgramResponse programsResponse = AppStateManger.getProgramResponse();
        List<Program> programs = AppStateManger.getProgramList();
        if (programsResponse != null) {
            if (programs == null) {
                programs = new ArrayList<>();
            }
            programs.addAll(programsResponse.getPrograms());
        }
        if (programs != null) {
            for (Program program : programs) {
                if (StringUtils.equals(program.getSlug(), pathProgramSlug) || matchesExperienceHost(program, uri)) {
                    return program;
                }
            }
        }
        return null;
    }

    /**
     * AppStateManger's map is checked before the cached response. A null id returns null.
     */
    public static Program findProgramById(String id) {
        if (id != null) {
            if (AppStateManger.hasProgram(id)) {
                return AppStateManger.getProgram(id);
            }
            ProgramResponse programsCache = AppStateManger.getProgramResponse();
            if (programsCache != null) {
                for (Program program : programsCache.getPrograms()) {
                    if (StringUtils.equals(program.getId(), id)) {
                        return program;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Unlike findProgramForUri, an unknown 'program' id falls through to the slug check, and that
     * check reads only AppStateManger's list. An 'sc' scheme without the parameter counts as a
     * program URI with no lookup.
     */
    public static boolean isProgramUri(Uri uri) {
        if (uri != null) {
            String programId = uri.getQueryParameter("program");
            if (StringUtils.equals(uri.getScheme(), "sc") && StringUtils.isBlank(programId)) {
                return true;
            } else if (StringUtils.isNotBlank(programId) && AppStateManger.getProgram(programId) != null) {
                return true;
            } else {
                List<Program> programs = AppStateManger.getProgramList();
                String pathProgramSlug = getProgramSlug(uri);
                if (programs != null && !programs.isEmpty()) {
                    for (Program program : programs) {
                        if (StringUtils.equals(program.getSlug(), pathProgramSlug) || matchesExperienceHost(program, uri)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * For segments ['acme','spring'] it returns 'spring', and for ['spring'] alone it also returns
     * 'spring'. If there are no segments, it returns an empty string.
     */
    public static String getProgramSlug(Uri uri) {
        if (uri != null) {
            String[] segments = getPathSegments(uri);
            if (segments != null) {
                if (segments.length > 1 && StringUtils.isNotBlank(segments[1])) {
                    return segments[1];
                } else if (segments.length == 1 && StringUtils.isNotBlank(segments[0])) {
                    return segments[0];
                }
            }
        }

        return "";
    }

    /**
     * Needs at least two segments, so ['acme','spring'] gives 'acme' and a single segment gives
     * ''.
     */
    public static String getProgramId(Uri uri) {
        if (uri != null) {
            String[] segments = getPathSegments(uri);
            if (segments != null) {
                if (segments.length > 1 && StringUtils.isNotBlank(segments[0])) {
                    return segments[0];
                }
            }
        }

        return "";
    }

    /**
     * The uri must be non-null. If the normalized path is '/acme/spring/dashboard' and the
     * resolved route name is 'dashboard', the prefix '/acme/spring/' splits into
     * ['acme','spring']. StringUtils.split drops empty pieces around slashes. A blank prefix
     * yields null.
     */
    public static String[] getPathSegments(Uri uri) {

        String strippedPath = Route.normalizeAssistantPath(uri.getPath());
        String fragment = uri.getFragment();
        String slugMarker;

        // This tests the whole URI string, so text in the host or query also selects this branch.
        if (uri.toString().contains("email_confirmations")) {
            slugMarker = StringUtils.substringBefore(strippedPath, "ease_of_access");
        } else if (uri.toString().contains("password_resets")) {
            slugMarker = StringUtils.substringBefore(strippedPath, "password_resets");
        } else if (StringUtils.isNotBlank(fragment)) {
            if (StringUtils.contains(strippedPath, "sc4")) {
                slugMarker = StringUtils.substringBefore(strippedPath, "sc4");
            } else {
                String strippedPathRoute = Route.resolveName(strippedPath);

                if (StringUtils.isNotBlank(strippedPathRoute)) {
                    slugMarker = StringUtils.substringBefore(strippedPath, strippedPathRoute);
                } else {
                    slugMarker = "";
                }
            }
        } else {
            String strippedPathRoute = Route.resolveName(strippedPath);

            if (StringUtils.isNotBlank(strippedPathRoute)) {
                slugMarker = StringUtils.substringBefore(strippedPath, strippedPathRoute);
            } else {
                slugMarker = "";
            }
        }

        String[] segments = StringUtils.isNotBlank(slugMarker)
                ? StringUtils.split(slugMarker, "/")
                : null;

        return segments;
    }

    /**
     * Suffix match, so any experience URL ending in the URI's host matches regardless of scheme.
     */
    public static boolean matchesExperienceHost(Program program, Uri uri) {
        return StringUtils.endsWith(program.getExperienceUrl(), uri.getHost());
    }

}
