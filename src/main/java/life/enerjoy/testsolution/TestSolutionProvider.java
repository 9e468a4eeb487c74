/*
 * Serves a command protocol through ContentProvider.call: the method name picks a branch that
 * checks the extras Bundle and initState, then either returns a value in a Bundle or posts a task
 * to TaskRunner.INSTANCE. Outcomes of init, login and logout, and issue changes, are not returned
 * but sent as ContentResolver change notifications on URIs under the provider's authority, ending
 * in success or fail. Most commands need initState to be INIT_SUCCESSFUL, which only the init
 * callback sets. The testSolution field, set by init, login and logout, is the object later
 * commands act on.
 */
package life.enerjoy.testsolution;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import bundles.BundleValues;

import core.AppHolder;
import core.AttributeEditor;
import core.ClientSession;
import core.CommitAttributesTask;
import core.CommitUsageTask;
import core.ConsentState;
import core.DefaultEventClient;
import core.DefaultIssue;
import core.DeviceInfo;
import core.EventClient;
import core.EventRecord;
import core.EventType;
import core.InitConfig;
import core.InitDoneTask;
import core.InitTask;
import core.Issue;
import core.Operation;
import core.OperationError;
import core.OptionStore;
import core.Plugin;
import core.RecordEventTask;
import core.RecordIssueEventTask;
import core.SenDurationTask;
import core.SenEndTask;
import core.SenStartFollowUpTask;
import core.SenStartTask;
import core.TaskRunner;
import core.TestSolution;
import core.TestSolutionDelegate;
import core.TestSolutionGod;
import core.UsageConfig;
import core.UsageEditor;
import core.UserAttributes;
import core.UserInfo;
import core.UserSession;

import data.UsageSource;

import inputs.AssetInput;
import inputs.ClassInput;

import java.util.ArrayList;
import java.util.Objects;

import pair.ValuePair;

import wrapper.Wrapper;

public final class TestSolutionProvider extends ContentProvider {

  /**
   * Static store shared by every call; login and logout read and write the current account id
   * under the key id_login, and login compares against it to skip a repeated login.
   */
  public static final OptionStore optionStore = new OptionStore("ts_base.options");

  /**
   * NOT_INIT_YET until the first init call, INITING while one is in progress, then INIT_SUCCESSFUL
   * or INIT_FAILED from the init callback; NOT_INIT_YET and INIT_FAILED both allow a new init.
   */
  public enum InitState {
    NOT_INIT_YET, INITING, INIT_SUCCESSFUL, INIT_FAILED
  }

  /**
   * Object that record, issue and attribute commands act on: TestSolutionGod.INSTANCE after init
   * or logout, or a per-account TestSolution created by login. Null until one of these assigns it.
   */
  public TestSolution testSolution;
  /**
   * Written inside init callbacks and read by most commands outside the lock, so volatile makes
   * each read see the latest value.
   */
  public volatile InitState initState = InitState.NOT_INIT_YET;

  /**
   * Time from SystemClock.elapsedRealtime() (milliseconds) taken by start_sen and read by end_sen
   * to measure the span between them.
   */
  public long startTime;

  /**
   * One delegate instance passed to every Sen task and to the InitConfig, so all of them share it.
   */
  public final TestSolutionProvider$InitDelegate initDelegate = new TestSolutionProvider$InitDelegate();

  @Override
  public final boolean onCreate() {
    return true;
  }

  @Override
  public final Bundle call(String method, String arg, Bundle extras) {
    Objects.toString(extras);
    switch (method) {
      case "start_sen": {
        // The start time is taken before the tasks are posted, so the later duration includes any
        // wait in the runner.
        startTime = SystemClock.elapsedRealtime();
        TaskRunner.post(TaskRunner.INSTANCE, new SenStartTask(initDelegate));
        TaskRunner.post(TaskRunner.INSTANCE, new SenStartFollowUpTask(initDelegate));
        break;
      }
      case "end_sen": {
        // Worked example: start_sen at elapsedRealtime 10000 and end_sen at 13500 gives time 3500,
        // which SenDurationTask receives after SenEndTask is posted.
        long time = SystemClock.elapsedRealtime() - startTime;
        TaskRunner.post(TaskRunner.INSTANCE, new SenEndTask(initDelegate));
        TaskRunner.post(TaskRunner.INSTANCE, new SenDurationTask(initDelegate, time));
        break;
      }
      case "login": {
        // Every outcome of login is reported on .../on_login_finish, followed by /success or /fail
        // with a code and message.
        final Uri uri = ContentUris.authorityUri().buildUpon().appendEncodedPath("on_login_finish").build();
        // Login is refused with code 1 until init has succeeded; the caller gets an empty Bundle
        // and learns the result only from the notification.
        if (initState != InitState.INIT_SUCCESSFUL) {
          notifyFailure(uri, 1, "ts_not_init_yet");
          return new Bundle();
        }
        String id = null;
        if (extras != null) {
          String extraId = extras.getString("id_login");
          // An empty id_login string is treated the same as a missing one and fails with code 2.
          if (extraId != null && extraId.length() > 0) {
            id = extraId;
          }
        }
        if (id == null) {
          notifyFailure(uri, 2, "id_login_is_null");
          return new Bundle();
        }
        final String savedId = (String) optionStore.get(String.class, "id_login");
        // Logging in again with the saved id reports success at once without creating a new
        // TestSolution or contacting the session.
        if (Objects.equals(id, savedId)) {
          notifySuccess(uri);
          return new Bundle();
        }
        final String id_ = id;
        Runnable task = new Runnable() {
          @Override
          public void run() {
            // Runs later when a previous account exists, so it captures the final copy id_ and the
            // uri rather than the mutable local id.
            TestSolution ts = new TestSolution(TestSolutionGod.INSTANCE, id_);
            // testSolution switches to the new account before login finishes, so commands that
            // arrive during login already act on it.
            testSolution = ts;
            ts.login(new Operation.Callback() {
              @Override
              public void onComplete(boolean success, final OperationError error) {
                if (success) {
                  // The id is saved only on success, so a failed login leaves the stored id
                  // unchanged and a retry with the same id is not skipped.
                  optionStore.put("id_login", id_);
                  notifySuccess(uri);
                } else {
                  // A missing error or reason becomes unknown, giving the message
                  // login_error_unknown with code 3.
                  String reason = error != null && error.reason != null ? error.reason : "unknown";
                  notifyFailure(uri, 3, "login_error_" + reason);
                }
              }
            });
          }
        };
        // With no saved account there is nothing to log out, so the login task runs directly on
        // this thread.
        if (savedId == null || savedId.length() == 0) {
          task.run();
          return new Bundle();
        }
        // The previous account is logged out before the new one logs in.
        UserSession session = TestSolutionGod.INSTANCE.getSession(savedId);
        if (session == null) {
          return new Bundle();
        }
        // RunOnCallback ignores the logout result, so the new login starts even if logging out the
        // old account failed.
        session.logout(new TestSolutionProvider$RunOnCallback(task));
        break;
      }
      case "logout": {
        // Logout results go to .../on_logout_finish with /success or /fail.
        final Uri uri = ContentUris.authorityUri().buildUpon().appendEncodedPath("on_logout_finish").build();
        if (initState != InitState.INIT_SUCCESSFUL) {
          notifyFailure(uri, 1, "ts_not_init_yet");
          return new Bundle();
        }
        final String id = (String) optionStore.get(String.class, "id_login");
        // No saved id means no one is logged in, so logout reports success immediately.
        if (id == null) {
          notifySuccess(uri);
          return new Bundle();
        }
        UserSession session = TestSolutionGod.INSTANCE.getSession(id);
        if (session == null) {
          return new Bundle();
        }
        session.logout(new Operation.Callback() {
          @Override
          public void onComplete(boolean success, final OperationError error) {
            if (success) {
              // After a successful logout commands act on the TestSolutionGod instance again, and
              // clearing id_login lets the next login run without a logout first.
              testSolution = TestSolutionGod.INSTANCE;
              optionStore.put("id_login", null);
              notifySuccess(uri);
            } else {
              String reason = error != null && error.reason != null ? error.reason : "unknown";
              notifyFailure(uri, 7, "logout_error_" + reason);
            }
          }
        });
        break;
      }
      case "init": {
        // The lock makes the read of initState and the move to INITING one step, so two concurrent
        // init calls cannot both start initialization.
        synchronized (this) {
        switch (initState) {
          // A second init while one is running sends no notification; the caller waits for the
          // notification from the running one.
          case INITING:
            initState.toString();
            break;
          case INIT_SUCCESSFUL: {
            initState.toString();
            // Repeated init after success answers immediately on on_init_finish/success.
            notifySuccess(ContentUris.initFinishUri());
            break;
          }
          case NOT_INIT_YET:
          case INIT_FAILED: {
            Objects.toString(initState);
            // INITING is set before any work, so calls that arrive during init see it: other
            // commands get code 1 and further init calls are ignored.
            initState = InitState.INITING;
            Uri uri = ContentUris.initFinishUri();
            boolean doUpgrade = false;
            if (extras != null) {
              // is_upgrade_god is optional; when it is absent, or when extras is null, upgradeGod
              // keeps the builder's value.
              Boolean doUpgradeArg = BundleValues.getBoolean(extras, "is_upgrade_god");
              if (doUpgradeArg != null) {
                doUpgrade = doUpgradeArg;
              }
            }
            TestSolutionGod god = TestSolutionGod.INSTANCE;
            Application application = AppHolder.getApplication();
            InitConfig.Builder initBuilder = new InitConfig.Builder(application, initDelegate);
            if (doUpgrade) {
              initBuilder.upgradeGod = true;
            }
            // Fields are read from the builder and passed to the InitConfig constructor in this
            // order: application, delegate, upgradeGod, appId, channel, serverUrl, plugins.
            Application app = initBuilder.application;
            TestSolutionDelegate delegate = initBuilder.delegate;
            boolean upgradeGod = initBuilder.upgradeGod;
            String appId = initBuilder.appId;
            String channel = initBuilder.channel;
            String serverUrl = initBuilder.serverUrl;
            ArrayList<Plugin> plugins = initBuilder.plugins;
            InitConfig args = new InitConfig(app, delegate, upgradeGod, appId, channel, serverUrl, plugins);
            TestSolutionGod.InitCallback initCallback = new TestSolutionGod.InitCallback() {
              @Override
              public void onInitFinished(boolean success) {
                // The state and the answer on on_init_finish follow the outcome; without a login the
                // calls act on the TestSolutionGod instance.
                if (success) {
                  // An existing testSolution is kept; only a null one is replaced with the
                  // TestSolutionGod instance.
                  if (testSolution == null) {
                    testSolution = TestSolutionGod.INSTANCE;
                  }
                  initState = InitState.INIT_SUCCESSFUL;
                  notifySuccess(uri);
                } else {
                  initState = InitState.INIT_FAILED;
                  notifyFailure(uri, 6, "init_error");
                }
              }
            };
            // If TestSolutionGod is already initialized, the plugins and TaskRunner settings are
            // skipped and InitDoneTask only delivers the callback.
            if (god.initialized) {
              TaskRunner.post(TaskRunner.INSTANCE, new InitDoneTask(initCallback));
            } else {
              // The static TaskRunner settings and plugin installs happen here, on the calling
              // thread and before InitTask is posted, so they are in place when the task runs.
              TaskRunner.appId = appId;
              TaskRunner.channel = channel;
              TaskRunner.serverUrl = serverUrl;
              for (Plugin o : plugins) {
                o.install();
              }
              TaskRunner.post(TaskRunner.INSTANCE, new InitTask(app, args, initCallback));
            }
            break;
          }
          default:
            break;
        }
        }
        break;
      }
      case "get_id_phone": {
        // Reads the id directly and returns it under return_value, which is null if
        // DeviceInfo.PhoneId.get() returns null.
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        String value = DeviceInfo.PhoneId.get();
        Bundle r = new Bundle();
        r.putString("return_value", value);
        return r;
      }
      case "record_addition_lively": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        // testSolution is read once into a local variable because login or logout may replace the
        // field while this runs.
        TestSolution ts = testSolution;
        if (ts == null) {
          break;
        }
        EventClient client = ts.getClient();
        if (client == null) {
          break;
        }
        // The cast assumes the client is a DefaultEventClient; any other EventClient type throws
        // ClassCastException here.
        DefaultEventClient live = (DefaultEventClient)client;
        ClientSession session = live.session;
        if (session != null) {
          String name = session.getName();
          EventType type = EventType.CLIENT;
          // The event is named after the current client session and has no value; with no session
          // nothing is recorded.
          EventRecord addition = new EventRecord(type, null, name, null, null);
          TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(live, addition));
        }
        break;
      }
      case "record_lively": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          break;
        }
        EventClient client = ts.getClient();
        if (client == null) {
          break;
        }
        DefaultEventClient live = (DefaultEventClient)client;
        ClientSession session = live.session;
        if (session != null) {
          String name = session.getName();
          EventType type = EventType.CLIENT;
          EventRecord addition = new EventRecord(type, null, name, null, null);
          TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(live, addition));
        }
        break;
      }
      case "record_client_et": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "et_key");
        }
        String etName = extras.getString("et_key");
        if (etName == null) {
          return argMissingBundle(method, "et_key");
        }
        // et_input is optional; without it the event is recorded by name only, with a null value.
        Double value = BundleValues.getDouble(extras, "et_input");
        if (value == null) {
          TestSolution ts = testSolution;
          if (ts == null) {
            break;
          }
          EventClient client = ts.getClient();
          if (client == null) {
            break;
          }
          DefaultEventClient live = (DefaultEventClient)client;
          EventType type = EventType.CLIENT;
          EventRecord addition = new EventRecord(type, null, etName, null, null);
          TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(live, addition));
          break;
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          break;
        }
        EventClient client = ts.getClient();
        if (client == null) {
          break;
        }
        DefaultEventClient live = (DefaultEventClient)client;
        String name = etName;
        EventType type = EventType.CLIENT;
        // Worked example: et_key purchase with et_input 2.5 records a CLIENT event named purchase
        // with value 2.5.
        EventRecord addition = new EventRecord(type, null, name, value, null);
        TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(live, addition));
        break;
      }
      case "record_issue_et": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String etName = extras.getString("et_key");
        if (etName == null) {
          return argMissingBundle(method, "et_key");
        }
        // Value may be null here; it is passed to RecordIssueEventTask unchanged.
        Double value = BundleValues.getDouble(extras, "et_input");
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        // The issue is looked up on the current testSolution, so it depends on which account is
        // logged in.
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        TaskRunner.post(TaskRunner.INSTANCE, new RecordIssueEventTask((DefaultIssue)issue, value, etName));
        break;
      }
      case "register_issue_observer": {
        // Unlike most commands this does not check initState, and it looks up the issue on
        // TestSolutionGod.INSTANCE.
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        // Each issue gets its own path, on_issue_changed_ plus the id, added as already-encoded
        // text so the id goes into the path as given.
        final Uri uri = ContentUris.issueChangedUri(issueId);
        Issue issue = TestSolutionGod.INSTANCE.getIssue(issueId);
        if (issue == null) {
          break;
        }
        // Each change of the issue sends on_issue_changed_<id>/success; setting it replaces any
        // observer set before for that issue.
        Issue.Observer observer = new Issue.Observer() {
          @Override
          public void onChanged(Issue target) {
            notifySuccess(uri);
          }
        };
        ((DefaultIssue)issue).setObserver(observer);
        break;
      }
      case "unregister_issue_observer": {
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        // An unknown issue is ignored silently; otherwise the observer is cleared so no further
        // change notifications are sent.
        Issue issue = TestSolutionGod.INSTANCE.getIssue(issueId);
        if (issue == null) {
          break;
        }
        ((DefaultIssue)issue).setObserver(null);
        break;
      }
      case "set_special_attr": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          // Without extras there are no attributes to set, so nothing is posted.
          break;
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          break;
        }
        UserInfo user = ts.getUser();
        if (user == null) {
          break;
        }
        // The user object is a Wrapper whose value must be a UserAttributes instance.
        UserAttributes userImpl = (UserAttributes)((Wrapper)user).value;
        AttributeEditor builder = new AttributeEditor(userImpl);
        // Each extra is sorted by runtime type: String to strings, Boolean to flags, any Number to
        // numbers as a double, and any other type is skipped. Example: {name="a", vip=true,
        // age=30} gives strings name=a, flags vip=true, numbers age=30.0.
        for (final String key : extras.keySet()) {
          Object extra = extras.get(key);
          if (extra instanceof String) {
            String extra_ = (String)extra;
            builder.attributes.strings.put(key, extra_);
          } else if (extra instanceof Boolean) {
            boolean extra_ = (boolean)extra;
            builder.attributes.flags.put(key, extra_);
          } else if (extra instanceof Number) {
            double extra_ = ((Number)extra).doubleValue();
            builder.attributes.numbers.put(key, extra_);
          }
        }
        // All the attributes are committed together in one task after the loop.
        TaskRunner.post(TaskRunner.INSTANCE, new CommitAttributesTask(builder));
        break;
      }
      case "get_string_from_issue": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String inputName = extras.getString("issue_input_key");
        if (inputName == null) {
          return argMissingBundle(method, "issue_input_key");
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        Class<String> clazz = String.class;
        // getInput takes the expected type and the input name, and returns null when the issue has
        // no such input, which gives code 5.
        String value = (String)((DefaultIssue)issue).getInput(clazz, inputName);
        if (value == null) {
          return issueInputNotFoundBundle(issueId, inputName);
        }
        Bundle r = new Bundle();
        r.putString("return_value", value);
        return r;
      }
      case "get_double_from_issue": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String inputName = extras.getString("issue_input_key");
        if (inputName == null) {
          return argMissingBundle(method, "issue_input_key");
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        // The class passed is the primitive double.class; the result is still cast to the boxed
        // Double.
        Class<Double> clazz = double.class;
        Double value = (Double)((DefaultIssue)issue).getInput(clazz, inputName);
        if (value == null) {
          return issueInputNotFoundBundle(issueId, inputName);
        }
        Bundle r = new Bundle();
        r.putDouble("return_value", value);
        return r;
      }
      case "get_boolean_from_issue": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String inputName = extras.getString("issue_input_key");
        if (inputName == null) {
          return argMissingBundle(method, "issue_input_key");
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        Class<Boolean> clazz = boolean.class;
        Boolean value = (Boolean)((DefaultIssue)issue).getInput(clazz, inputName);
        if (value == null) {
          return issueInputNotFoundBundle(issueId, inputName);
        }
        Bundle r = new Bundle();
        r.putBoolean("return_value", value);
        return r;
      }
      case "get_class_from_issue": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String inputName = extras.getString("issue_input_key");
        if (inputName == null) {
          return argMissingBundle(method, "issue_input_key");
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        Class<ClassInput> clazz = ClassInput.class;
        ClassInput value = (ClassInput)((DefaultIssue)issue).getInput(clazz, inputName);
        if (value == null) {
          return issueInputNotFoundBundle(issueId, inputName);
        }
        Bundle r = new Bundle();
        // ClassInput and AssetInput are placed with putParcelable, so the caller reads them back
        // as Parcelable objects.
        r.putParcelable("return_value", value);
        return r;
      }
      case "get_asset_from_issue": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_issue");
        }
        String issueId = extras.getString("id_issue");
        if (issueId == null) {
          return argMissingBundle(method, "id_issue");
        }
        String inputName = extras.getString("issue_input_key");
        if (inputName == null) {
          return argMissingBundle(method, "issue_input_key");
        }
        TestSolution ts = testSolution;
        if (ts == null) {
          return issueNotFoundBundle(issueId);
        }
        Issue issue = ts.getIssue(issueId);
        if (issue == null) {
          return issueNotFoundBundle(issueId);
        }
        Class<AssetInput> clazz = AssetInput.class;
        AssetInput value = (AssetInput)((DefaultIssue)issue).getInput(clazz, inputName);
        if (value == null) {
          return issueInputNotFoundBundle(issueId, inputName);
        }
        Bundle r = new Bundle();
        r.putParcelable("return_value", value);
        return r;
      }
      case "set_id_god": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "id_god");
        }
        String value = extras.getString("id_god");
        if (value == null) {
          return argMissingBundle(method, "id_god");
        }
        // No usage pair means nothing to edit, and an empty Bundle is returned with no error.
        ValuePair usage = TestSolutionGod.INSTANCE.getUsage();
        if (usage == null) {
          return new Bundle();
        }
        // The pair's second element is the UsageSource and its first the UsageConfig, passed to
        // UsageEditor in that order.
        UsageEditor args = new UsageEditor((UsageSource)usage.second, (UsageConfig)usage.first);
        args.settings.godId = value;
        TaskRunner.post(TaskRunner.INSTANCE, new CommitUsageTask(args));
        break;
      }
      case "set_is_gdpr_assent_accepted": {
        if (initState != InitState.INIT_SUCCESSFUL) {
          return notInitBundle();
        }
        if (extras == null) {
          return argMissingBundle(method, "is_gdpr_assent_accepted");
        }
        Boolean value = BundleValues.getBoolean(extras, "is_gdpr_assent_accepted");
        if (value == null) {
          return argMissingBundle(method, "is_gdpr_assent_accepted");
        }
        ValuePair usage = TestSolutionGod.INSTANCE.getUsage();
        if (usage == null) {
          return new Bundle();
        }
        UsageEditor args = new UsageEditor((UsageSource)usage.second, (UsageConfig)usage.first);
        boolean enable = value;
        // true maps to ACCEPTED and false to DECLINED; a missing or non-boolean value is reported
        // as code 2 before this point.
        args.settings.gdprConsent = enable ? ConsentState.ACCEPTED : ConsentState.DECLINED;
        TaskRunner.post(TaskRunner.INSTANCE, new CommitUsageTask(args));
        break;
      }
      default:
        break;
    }
    // Unknown method names and every command that only posts a task end here with an empty Bundle.
    return new Bundle();
  }

  /**
   * Code 4: the issue id did not resolve on the current testSolution, or testSolution was null.
   */
  public static Bundle issueNotFoundBundle(String issueId) {
    String message = "error: issue " + issueId + " not found";
    return errorBundle(4, message);
  }

  /**
   * Code 2; for example, record_issue_et without id_issue gives error: arg
   * record_issue_et.id_issue is null.
   */
  public static Bundle argMissingBundle(String method, String arg) {
    String message = "error: arg " + method + "." + arg + " is null";
    return errorBundle(2, message);
  }

  /**
   * Code 5: the issue exists but has no input of the requested type and name.
   */
  public static Bundle issueInputNotFoundBundle(String issueId, String inputName) {
    String message = "error: issue input " + issueId + "." + inputName + " not found";
    return errorBundle(5, message);
  }

  /**
   * Code 1 is used by both the Bundle result and the ts_not_init_yet notifications.
   */
  public static Bundle notInitBundle() {
    return errorBundle(1, "error: ts not init yet");
  }

  /**
   * Codes in use: 1 not initialized, 2 missing argument, 3 login error, 4 issue not found, 5 issue
   * input not found, 6 init error (notification only), 7 logout error (notification only).
   */
  public static Bundle errorBundle(int code, String message) {
    final Bundle r = new Bundle();
    r.putInt("error_code", code);
    r.putString("error_message", message);
    return r;
  }

  public final void notifySuccess(Uri uri) {
    // Appends success to the event URI, for example .../on_init_finish/success; without a context
    // or resolver the notification is dropped.
    Uri targetUri = uri.buildUpon().appendEncodedPath("success").build();
    Context context = getContext();
    if (context == null) {
      return;
    }
    ContentResolver contentResolver = context.getContentResolver();
    if (contentResolver == null) {
      return;
    }
    contentResolver.notifyChange(targetUri, null);
  }

  public final void notifyFailure(Uri uri, int code, String message) {
    // Example: notifyFailure(loginUri, 2, "id_login_is_null") notifies
    // .../on_login_finish/fail?error_code=2&error_message=id_login_is_null.
    Uri targetUri = uri.buildUpon().appendEncodedPath("fail")
        .appendQueryParameter("error_code", String.valueOf(code))
        .appendQueryParameter("error_message", message).build();
    Context context = getContext();
    if (context == null) {
      return;
    }
    ContentResolver contentResolver = context.getContentResolver();
    if (contentResolver == null) {
      return;
    }
    contentResolver.notifyChange(targetUri, null);
  }

  public static final class ContentUris {
    public static Uri authorityUri() {
      // The authority is the application package name plus .le_testsolution, read from AppHolder
      // on each call, so AppHolder must hold an application first.
      return Uri.parse("content://" + AppHolder.getApplication().getPackageName() + ".le_testsolution");
    }

    public static Uri initFinishUri() {
      return authorityUri().buildUpon().appendEncodedPath("on_init_finish").build();
    }

    public static Uri issueChangedUri(String issueId) {
      return authorityUri().buildUpon().appendEncodedPath("on_issue_changed_" + issueId).build();
    }
  }

  /**
   * Table access is not used: delete and update report 0 rows, and getType, insert and query
   * return null; all work goes through call.
   */
  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
