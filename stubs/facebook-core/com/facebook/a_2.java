/*
 * Stand-in for the Facebook login SDK's AccessToken (not served), under the shrunk name the app
 * code uses: the token the login result carries, with its app and user, the granted, declined and
 * expired permissions, where it came from, and its expiry, refresh and data-access expiry times.
 */
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public final String token;
    public final String applicationId;
    public final String userId;
    public final Set<String> permissions;
    public final Set<String> declinedPermissions;
    public final Set<String> expiredPermissions;
    public final i_2 source;
    public final Date expires;
    public final Date lastRefresh;
    public final Date dataAccessExpirationTime;
    public final String graphDomain;

    /** Missing permission lists are empty sets; missing dates never expire (expires, data access). */
    public a_2(String token, String applicationId, String userId, Collection<String> permissions,
               Collection<String> declinedPermissions, Collection<String> expiredPermissions, i_2 source,
               Date expires, Date lastRefresh, Date dataAccessExpirationTime, String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = toSet(permissions);
        this.declinedPermissions = toSet(declinedPermissions);
        this.expiredPermissions = toSet(expiredPermissions);
        this.source = source;
        this.expires = expires != null ? expires : new Date(Long.MAX_VALUE);
        this.lastRefresh = lastRefresh != null ? lastRefresh : new Date();
        this.dataAccessExpirationTime = dataAccessExpirationTime != null ? dataAccessExpirationTime : new Date(Long.MAX_VALUE);
        this.graphDomain = graphDomain;
    }

    private static Set<String> toSet(Collection<String> values) {
        return values == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
