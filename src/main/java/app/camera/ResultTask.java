package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import api.ApiConnection;
import com.google.android.gms.common.api.internal.ApiKey;
import api.ApiManager;
import api.ClientCallbacks;
import api.ResultSink;
import api.SignInCoordinator;

import auth.SignInResponse;

import client.ApiClient;

import common.ConnectionStatus;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CancellableContinuation;

import dispatch.BoundedDispatcher;

import kotlinx.coroutines.android.HandlerDispatcher;

import internal.AccessorProxy;
import internal.AccountAccessor;
import internal.AccountResponse;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.location.FileSaver;

import menu.MenuCallback;
import menu.MenuModel;

import kotlin.jvm.functions.Function1;

import processing.ListenerHolder;
import androidx.core.util.Consumer;

import results.ResultHolder;

import scheduling.TaskDispatcher;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskCompletion;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.TaskListener;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import widget.MenuPresenter;
import widget.OverflowPopup;
import widget.TextHelper;

/**
 * Runnable that dispatches on kind; result and arg carry the case-specific objects.
 */
public final class ResultTask implements Runnable {
	public final Object arg;
	public final int kind;

	public ResultTask(int kind, Object arg, Object result, boolean b) {
		this.kind = kind;
		this.arg = arg;
		this.result = result;
	}

	public ResultTask(Object result, int kind, Object arg) {
		this.result = result;
		this.kind = kind;
		this.arg = arg;
	}

	public Object result;

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				FutureCallback callback = (FutureCallback)this.arg;
				Object done;
				try {
					done = Futures.getDone((ListenableFuture)this.result);
				} catch (ExecutionException e2) {
					Throwable cause = e2.getCause();
					if (cause == null) {
						callback.onFailure(e2);
						return;
					}
					callback.onFailure(cause);
					return;
				} catch (RuntimeException | Error e3) {
					callback.onFailure(e3);
					return;
				}
				callback.onSuccess(done);
				return;
			case 1:
				try {
					Object value = Futures.getUninterruptibly((ListenableFuture)this.result);
					Completer chainCompleter = ((ChainingFuture)this.arg).completer;
					if (chainCompleter != null) {
						chainCompleter.set(value);
					}
				} catch (CancellationException unused) {
					((ChainingFuture)this.arg).cancel(false);
				} catch (ExecutionException e4) {
					Throwable cause2 = e4.getCause();
					Completer failedCompleter = ((ChainingFuture)this.arg).completer;
					if (failedCompleter != null) {
						failedCompleter.setException(cause2);
					}
				} finally {
					((ChainingFuture)this.arg).inputFuture = null;
				}
				return;
			case 2:
				((CancellableContinuation)this.result).resumeUndispatched((HandlerDispatcher)this.arg, Unit.INSTANCE);
				return;
			case 3:
				// Runs up to 16 queued tasks in a row, then hands itself back to the dispatcher
				BoundedDispatcher dispatcher;
				int runs = 0;
				do {
					try {
						((Runnable)this.result).run();
					} catch (Throwable th) {
						// A throwing task is reported and the loop goes on, so one failure does
						// not stop the tasks queued after it.
						CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
					}
					dispatcher = (BoundedDispatcher)this.arg;
					Runnable next = dispatcher.nextTask();
					if (next == null) {
						return;
					}
					this.result = next;
				} while (++runs < 16);
				TaskDispatcher baseDispatcher = dispatcher.dispatcher;
				baseDispatcher.getClass();
				baseDispatcher.dispatch(dispatcher, this);
				return;
			case 4:
				ClientCallbacks callbacks = (ClientCallbacks)this.arg;
				ApiConnection connection = (ApiConnection)((ApiManager)callbacks.manager).connections.get((ApiKey)callbacks.apiKey);
				// A missing connection means the client is gone, so the status is dropped.
				if (connection != null) {
					ConnectionStatus status = (ConnectionStatus)this.result;
					if (status.code == 0) {
						callbacks.connected = true;
						ApiClient client = (ApiClient)callbacks.client;
						if (client.requiresSignIn()) {
							if (callbacks.connected) {
								AccountAccessor accessor = (AccountAccessor)callbacks.accessor;
								if (accessor != null) {
									client.getRemoteService(accessor, (Set)callbacks.scopes);
								}
							}
						} else {
							try {
								client.getRemoteService(null, client.getConnectionlessScopes());
							} catch (SecurityException e5) {
								Log.e("GoogleApiManager", "Failed to get service from broker. ", e5);
								client.disconnect("Failed to get service from broker.");
								connection.onFailure(new ConnectionStatus(10), null);
							}
						}
					} else {
						connection.onFailure(status, null);
					}
				}
				return;
			case 5:
				ResultHolder resultHolder = (ResultHolder)this.result;
				ResultSink sink = (ResultSink)this.arg;
				FileSaver fileSaver = (FileSaver)resultHolder.value;
				if (fileSaver != null) {
					sink.deliver(fileSaver);
				}
				return;
			case 6:
				SignInResponse response = (SignInResponse)this.result;
				ConnectionStatus responseStatus = response.status;
				// Only status code 0 counts as success.
				int succeeded = responseStatus.code != 0 ? 0 : 1;
				SignInCoordinator coordinator = (SignInCoordinator)this.arg;
				if (succeeded != 0) {
					AccountResponse accountResponse = response.accountResponse;
					Preconditions.checkNotNull(accountResponse);
					ConnectionStatus accountStatus = accountResponse.status;
					if (accountStatus.code != 0) {
						String string = String.valueOf(accountStatus);
						Exception exc = new Exception();
						Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(string), exc);
						coordinator.callbacks.handleFailure(accountStatus);
						coordinator.signInClient.disconnect();
						return;
					}
					ClientCallbacks signInCallbacks = coordinator.callbacks;
					IBinder iBinder = accountResponse.binder;
					AccountAccessor receivedAccessor = null;
					if (iBinder != null) {
						IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
						// A local implementation is used directly; otherwise the binder is wrapped
						// in a proxy.
						receivedAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor)localInterface : new AccessorProxy(iBinder);
					}
					signInCallbacks.getClass();
					Set scopes;
					// A missing accessor or missing scopes are reported as status code 4; the
					// sign-in client is disconnected on every path.
					if (receivedAccessor == null || (scopes = coordinator.scopes) == null) {
						Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
						signInCallbacks.handleFailure(new ConnectionStatus(4));
					} else {
						signInCallbacks.accessor = receivedAccessor;
						signInCallbacks.scopes = scopes;
						// The remote service is fetched only once connected; the stored accessor
						// and scopes are used later in case 4 when the connection arrives.
						if (signInCallbacks.connected) {
							((ApiClient)signInCallbacks.client).getRemoteService(receivedAccessor, scopes);
						}
					}
				} else {
					coordinator.callbacks.handleFailure(responseStatus);
				}
				coordinator.signInClient.disconnect();
				return;
			case 7:
				MenuPresenter presenter = (MenuPresenter)this.arg;
				MenuModel menu = presenter.menu;
				if (menu != null) {
					MenuCallback menuCallback = menu.callback;
					if (menuCallback != null) {
						((ActionMenuView)menuCallback.owner).getClass();
					}
				}
				View view = presenter.menuView;
				// The popup is shown only while the menu view is attached to a window, and it is
				// recorded on the presenter only if it shows or is already showing.
				if (view != null && view.getWindowToken() != null) {
					OverflowPopup popup = (OverflowPopup)this.result;
					if (!popup.isShowing()) {
						if (popup.anchor != null) {
							popup.show(0, 0, false, false);
							presenter.overflowPopup = popup;
						}
					} else {
						presenter.overflowPopup = popup;
					}
				}
				// Cleared on every path so a new open request can be posted.
				presenter.postedOpenRunnable = null;
				return;
			case 8:
				TextHelper helper = (TextHelper)((WeakReference)this.result).get();
				// The helper is held weakly; the font is applied only if the helper is still alive
				// and still waiting for an async font.
				if (helper != null && helper.asyncFontPending) {
					TextView textView = helper.textView;
					Typeface typeface = (Typeface)this.arg;
					textView.setTypeface(typeface);
					helper.typeface = typeface;
				}
				return;
			case 9:
				if (((Task)this.result).canceled) {
					Task task = ((TaskCompletion)this.arg).task;
					synchronized (task.lock) {
						// Checked and set under the lock so a task that already completed is not
						// completed again and its listeners are not flushed twice.
						if (task.completed) {
							return;
						}
						task.completed = true;
						task.canceled = true;
					}
					task.listeners.flush(task);
				} else {
					try {
						((TaskCompletion)this.arg).getClass();
					} catch (RuntimeExecutionException e6) {
						// A cause that is an Exception is unwrapped; any other cause leaves the
						// wrapper as the reported exception.
						if (e6.getCause() instanceof Exception) {
							((TaskCompletion)this.arg).task.setException((Exception)e6.getCause());
							return;
						}
						((TaskCompletion)this.arg).task.setException(e6);
						return;
					} catch (Exception e7) {
						((TaskCompletion)this.arg).task.setException(e7);
						return;
					}
					((TaskCompletion)this.arg).task.setResult(null);
				}
				return;
			case 10:
				synchronized (((TaskListener)this.arg).lock) {
					((CompleteListener)((TaskListener)this.arg).listener).onComplete((Task)this.result);
					return;
				}
			case 11:
				synchronized (((TaskListener)this.arg).lock) {
					ListenerHolder listenerHolder = (ListenerHolder)((TaskListener)this.arg).listener;
					Object taskResult = ((Task)this.result).getResult();
					((Function1)listenerHolder.listener).invoke(taskResult);
					return;
				}
			case 12:
				FontCallback fontCallback = (FontCallback)((MenuCallback)this.result).owner;
				if (fontCallback != null) {
					fontCallback.onFontRetrieved((Typeface)this.arg);
					return;
				}
				return;
			default:
				((Consumer)this.result).accept(this.arg);
				return;
		}
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 0:
				return ResultTask.class.getSimpleName() + "," + ((FutureCallback)this.arg);
			default:
				return super.toString();
		}
	}
}
