// Stand-in for profileinstaller's delayed profile write (compile only: no job of this app reaches it).
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileTask implements Runnable {
	public final Context context;
	public final int kind;

	public ProfileTask(Context context, int kind) {
		this.context = context;
		this.kind = kind;
	}

	@Override
	public void run() {
		ProfileInstaller.writeProfile(this.context);
	}
}
