package dorrizo.session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.state.Resource;

import com.bravera.dorrizo.model.User;

/** Stores user session data in the "session" shared preferences. */
public final class SessionManager {
  public final SharedPreferences.Editor editor;
  public final SharedPreferences prefs;

  public SessionListener listener;

  public SessionManager(Application application) {
    prefs = application.getSharedPreferences("session", Context.MODE_PRIVATE);
    // One editor is created here and reused for every save.
    editor = prefs.edit();
  }

  /**
   * Saves tenant identifier, access and refresh tokens of the user.
   *
   * @param user User information storing tenant identifier, access and refresh token.
   */
  public final Resource.Success<User> saveSession(User user) {
    // commit writes before returning, so the reads below see the saved values.
    editor.putString("tenant_id", user.getTenantId()).putString("access_token", user.getAccessToken())
        .putString("refresh_token", user.getRefreshToken()).commit();
    // Built from what was stored, not from the given user object.
    return new Resource.Success<>(new User(getTenantId(), getAccessToken(), getRefreshToken()));
  }

  public final String getAccessToken() {
    // Never returns null; a missing value yields an empty string.
    String accessToken = prefs.getString("access_token", "");
    if (accessToken == null) {
      accessToken = "";
    }
    return accessToken;
  }

  public final String getRefreshToken() {
    String refreshToken = prefs.getString("refresh_token", "");
    if (refreshToken == null) {
      refreshToken = "";
    }
    return refreshToken;
  }

  public final String getTenantId() {
    String tenantId = prefs.getString("tenant_id", "");
    if (tenantId == null) {
      tenantId = "";
    }
    return tenantId;
  }

  /** Clears the stored session and tells the listener, which returns to the login screen. */
  public final void logoutUser() {
    editor.clear().commit();
    if (listener != null) {
      listener.onSessionExpired();
    }
  }

  public interface SessionListener {
    /** Called when the session expires. */
    void onSessionExpired();
  }
}
