/*
 * Holds three shared ComposableLambda instances, each created once at class load with a fixed key:
 * the screen content and the two permission button labels.
 */
package app.compose;

import app.util.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda contentBlock = new ComposableLambda(1625306036, ContentLambda.INSTANCE, false);
    public static final ComposableLambda openSettingsButtonLambda = new ComposableLambda(-970948588, PermissionButtonLambda.openSettingsButton, false);
    public static final ComposableLambda grantButtonLambda = new ComposableLambda(1078991467, PermissionButtonLambda.grantButton, false);
}
