/*
 * Theme activity that gives BaseThemeActivity its StartApp id through getStartappId.
 */
package indian.plusone.launcher.lwp.theme;

public class ThemeActivity extends BaseThemeActivity {
	private static final String STARTAPP_ID = "000000000";

	@Override
	protected String getStartappId() {
		return STARTAPP_ID;
	}
}
