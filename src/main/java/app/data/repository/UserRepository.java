/*
 * Wraps the user API for injection, and only stores the service.
 */
package app.data.repository;

import app.network.api.UserService;

public final class UserRepository {
    public final UserService userService;

    public UserRepository(UserService userService) {
        this.userService = userService;
    }
}
