/*
 * Names the two login providers that SocialLoginManager can create.
 */
package app.backup;

public enum LoginType {
   GOOGLE,
   FACEBOOK;
}
