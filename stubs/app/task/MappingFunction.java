// Stand-in for CameraX's mapping of the started camera system to the provider (kind 4): the
// provider, with the application as its context.
package app.task;

import androidx.arch.core.util.Function;

import app.provider.ApplicationProvider;

import provider.CameraProvider;

public final class MappingFunction implements Function {
	public final int kind;
	public final Object target;

	public MappingFunction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object apply(Object cameraSystem) {
		CameraProvider provider = CameraProvider.instance;
		provider.context = ((ApplicationProvider) this.target).application;
		return provider;
	}
}
