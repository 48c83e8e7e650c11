package com.jalrator.android.framework.data;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;

/**
 * One request (or local job) and its result. Made by ZData from a Miners method or by
 * {@link DataMinerBuilder}; started with execute()/start() (or fetch). The work runs on a
 * background thread; the observer hears success or a {@link DataMinerError} on the main thread,
 * with the loading dialog shown meanwhile when a context is bound and loading is not turned off.
 */
public class DataMiner<T> {

    public interface DataMinerObserver<T> {
        /**
         * @return true when the error is handled here; otherwise its message is shown as a toast
         * (unless the miner's error toast is turned off)
         */
        boolean onDataError(DataMiner<T> miner, DataMinerError error);

        void onDataSuccess(DataMiner<T> miner);
    }

    /**
     * Work done on the background thread instead of a request; its return value is the result.
     */
    public interface DataMinerLocalJob {
        Object execute() throws Exception;
    }

    /**
     * OnlyRemote asks the network only; FailThenStale falls back to the cached copy (for requests
     * whose cache is enabled) when the network fails.
     */
    public enum FetchType {
        OnlyRemote(0),
        FailThenStale(1);

        private final int code;

        FetchType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Why a miner failed. Type TYPE_SERVER: the backend answered with a failure status (code) and
     * message; TYPE_NETWORK: no usable HTTP answer (code = HTTP status or a NetworkError code);
     * TYPE_PARSE: the answer could not be read; TYPE_LOCAL: the local job threw.
     */
    public static class DataMinerError {
        public static final int TYPE_LOCAL = 0;
        public static final int TYPE_NETWORK = 1;
        public static final int TYPE_SERVER = 2;
        public static final int TYPE_PARSE = 3;

        private final int type;
        private final int code;
        private final String message;

        public DataMinerError(int type, int code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }

        public int getType() {
            return type;
        }

        public int getErrorType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public int getErrorCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getErrorMessage() {
            return message;
        }

        public String getErrorMsg() {
            return message;
        }

        public String getDescription() {
            return message;
        }

        @Override
        public String toString() {
            return "DataMinerError{type=" + type + ", code=" + code + ", message=" + message + "}";
        }
    }

    /**
     * A miner for a plain URL (result: the response text) or for a local job.
     */
    public static class DataMinerBuilder {
        private String method = "GET";
        private String url;
        private DataMinerObserver observer;
        private DataMinerLocalJob localJob;

        public DataMinerBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public DataMinerBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DataMinerBuilder setObserver(DataMinerObserver observer) {
            this.observer = observer;
            return this;
        }

        public DataMinerBuilder setLocalJob(DataMinerLocalJob localJob) {
            this.localJob = localJob;
            return this;
        }

        @SuppressWarnings("unchecked")
        public DataMiner build() {
            DataMiner miner = new DataMiner(method, url, new LinkedHashMap<String, Object>(),
                    new LinkedHashMap<String, String>(), null, null, false, 0, 0, observer);
            miner.localJob = localJob;
            return miner;
        }
    }

    final String method;
    final String url;
    final Map<String, Object> params;
    final Map<String, String> headers;
    final Map<String, UploadFile> files;
    final Class<?> dataType;
    boolean cacheEnabled;
    final long cacheExpire;
    final int cacheOption;
    final DataMinerObserver<T> observer;
    String cacheKey;

    /**
     * A weak reference to the dialog's context; its own class so that get() stays typed for the
     * raw DataMiner subclasses.
     */
    protected static final class ContextRef extends WeakReference<Context> {
        ContextRef(Context context) {
            super(context);
        }
    }

    protected ContextRef dialogContext;
    protected String dialogMessage;

    private DataMinerLocalJob localJob;
    private JsonParser parser;
    private boolean showLoading = true;
    private boolean showErrorToast = true;
    private boolean cancelable = true;
    private boolean autoRetry = true;
    private boolean loadingShown;
    private FetchType fetchType = FetchType.FailThenStale;
    private DataMinerGroup.MinerCreator creator;
    private int tag;
    private int dataId;
    private int page;

    private volatile T value;
    private volatile DataMinerError error;

    /**
     * @param params      request fields (for GET they go into the query)
     * @param files       multipart parts, null for none
     * @param dataType    the model the JSON answer is read into; null keeps the text
     * @param cacheExpire validity of the cached answer in ms, 0 for no limit
     * @param cacheOption passed on to the disk cache with the answer
     * @param observer    also gives the loading dialog its context when it is an Activity or a View
     */
    protected DataMiner(String method, String url, Map<String, Object> params, Map<String, String> headers,
                        Map<String, UploadFile> files, Class<?> dataType, boolean cacheEnabled,
                        long cacheExpire, int cacheOption, DataMinerObserver<T> observer) {
        this.method = method;
        this.url = url;
        this.params = params != null ? params : new LinkedHashMap<String, Object>();
        this.headers = headers != null ? headers : new LinkedHashMap<String, String>();
        this.files = files == null || files.isEmpty() ? null : files;
        this.dataType = dataType;
        this.cacheEnabled = cacheEnabled;
        this.cacheExpire = cacheExpire;
        this.cacheOption = cacheOption;
        this.observer = observer;
        if (observer instanceof Activity) {
            dialogContext = new ContextRef((Activity) observer);
        } else if (observer instanceof View) {
            dialogContext = new ContextRef(((View) observer).getContext());
        }
    }

    // ---- the context of the loading dialog ------------------------------------------------------

    public void bindContext(Context context) {
        dialogContext = context == null ? null : new ContextRef(context);
    }

    public void attach(Context context) {
        bindContext(context);
    }

    public void attachActivity(Context context) {
        bindContext(context);
    }

    public void attachContext(Context context) {
        bindContext(context);
    }

    public void attachTo(Context context) {
        bindContext(context);
    }

    public void bindActivity(Context context) {
        bindContext(context);
    }

    public void setActivity(Context context) {
        bindContext(context);
    }

    public void setContext(Context context) {
        bindContext(context);
    }

    public void setLoadingContext(Context context) {
        bindContext(context);
    }

    public void showLoading(Context context, String message) {
        bindContext(context);
        dialogMessage = message;
        showLoading = true;
    }

    public void showProgress(Context context, String message) {
        showLoading(context, message);
    }

    public void setLoadingDialog(Context context, String message) {
        showLoading(context, message);
    }

    // ---- switches --------------------------------------------------------------------------------

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowProgress(boolean showLoading) {
        this.showLoading = showLoading;
    }

    protected boolean shouldShowLoading() {
        return showLoading && dialogContext != null && dialogContext.get() != null;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setShowError(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setShowErrorTips(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setShowToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setAutoShowMessage(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setCacheable(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setNeedCache(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setUseCache(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Whether the loading dialog can be closed with the back key.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Whether a GET whose request threw is sent once more.
     */
    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    boolean shouldRetry() {
        return autoRetry && "GET".equals(method);
    }

    public void setParser(JsonParser parser) {
        this.parser = parser;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setCreator(DataMinerGroup.MinerCreator creator) {
        this.creator = creator;
    }

    public DataMinerGroup.MinerCreator getCreator() {
        return creator;
    }

    // ---- running ---------------------------------------------------------------------------------

    public void execute() {
        fetch(FetchType.FailThenStale);
    }

    public void start() {
        execute();
    }

    public void work() {
        execute();
    }

    public void load() {
        execute();
    }

    public void fetch(FetchType type) {
        fetchType = type != null ? type : FetchType.FailThenStale;
        showLoadingDialog();
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (localJob != null) {
                    runLocalJob();
                } else {
                    PreferRemoteFetchPolicy policy = new PreferRemoteFetchPolicy(DataMiner.this);
                    policy.useCache = cacheEnabled && fetchType == FetchType.FailThenStale;
                    policy.fetchData(true);
                }
            }
        });
    }

    /**
     * Saves the answer of the request into file; the result is the file.
     */
    public void download(final File file) {
        showLoadingDialog();
        TaskUtil.runInBackground(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                DataMinerError err = null;
                try {
                    StreamResponse response = ZData.getHttpImp().requestStream(method, getRequestUrl(), params, headers);
                    InputStream in = response.stream;
                    try {
                        if (!NetworkError.isSuccess(response.code)) {
                            err = new DataMinerError(DataMinerError.TYPE_NETWORK, response.code, NetworkError.messageFor(response.code));
                        } else {
                            OutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int n;
                                while ((n = in.read(buffer)) >= 0) {
                                    out.write(buffer, 0, n);
                                }
                            } finally {
                                out.close();
                            }
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    file.delete();
                    err = new DataMinerError(DataMinerError.TYPE_NETWORK, NetworkError.REQUEST_FAILED,
                            NetworkError.messageFor(NetworkError.REQUEST_FAILED));
                }
                value = err == null ? (T) file : null;
                error = err;
                deliver();
            }
        });
    }

    public int getFetchTypeCode() {
        return fetchType.getCode();
    }

    private void showLoadingDialog() {
        if (shouldShowLoading()) {
            loadingShown = true;
            LoadingDialog.show(dialogContext.get(), dialogMessage, cancelable);
        }
    }

    @SuppressWarnings("unchecked")
    private void runLocalJob() {
        try {
            value = (T) localJob.execute();
            error = null;
        } catch (Exception e) {
            value = null;
            error = new DataMinerError(DataMinerError.TYPE_LOCAL, 0, e.getMessage());
        }
        deliver();
    }

    /**
     * Takes the HTTP answer (status 1/2 from the fetch policy when there was none): reads the
     * body into the result and tells the observer.
     */
    @SuppressWarnings("unchecked")
    void onResult(int code, String body) {
        Object result = null;
        DataMinerError err;
        if (body != null && NetworkError.isSuccess(code)) {
            try {
                result = parse(body);
                err = checkResult(result);
            } catch (Exception e) {
                result = null;
                err = new DataMinerError(DataMinerError.TYPE_PARSE, NetworkError.PARSE_ERROR,
                        NetworkError.messageFor(NetworkError.PARSE_ERROR));
            }
        } else {
            err = new DataMinerError(DataMinerError.TYPE_NETWORK, code, NetworkError.messageFor(code));
        }
        value = (T) result;
        error = err;
        if (err != null && err.getCode() == 401) {
            EventBus.getDefault().post(new NotifyErrorEvent(true));
        }
        deliver();
    }

    private Object parse(String body) throws Exception {
        if (parser != null) {
            return parser.parse(body);
        }
        if (dataType == null || dataType == String.class) {
            return body;
        }
        return JSON.parseObject(body, dataType);
    }

    /**
     * Null for a successful result; an envelope without any status reads as a parse error.
     */
    private static DataMinerError checkResult(Object result) {
        if (result == null) {
            return new DataMinerError(DataMinerError.TYPE_PARSE, NetworkError.PARSE_ERROR,
                    NetworkError.messageFor(NetworkError.PARSE_ERROR));
        }
        if (result instanceof ResultEntity) {
            ResultEntity entity = (ResultEntity) result;
            if (!entity.isSuccess()) {
                return new DataMinerError(DataMinerError.TYPE_SERVER, entity.getResponseStatus(), entity.getResponseMsg());
            }
        }
        return null;
    }

    private void deliver() {
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                if (loadingShown) {
                    loadingShown = false;
                    LoadingDialog.dismiss();
                }
                if (observer == null) {
                    return;
                }
                DataMinerError err = error;
                if (err == null) {
                    observer.onDataSuccess(DataMiner.this);
                } else {
                    boolean handled = observer.onDataError(DataMiner.this, err);
                    if (!handled && showErrorToast && err.getMessage() != null && !err.getMessage().isEmpty()) {
                        Context context = dialogContext != null && dialogContext.get() != null
                                ? dialogContext.get() : ZData.getContext();
                        if (context != null) {
                            ToastUtil.show(context, err.getMessage());
                        }
                    }
                }
            }
        });
    }

    boolean isResultSuccess() {
        return error == null && value != null;
    }

    String getCacheKey() {
        return cacheKey != null ? cacheKey : method + " " + url;
    }

    /**
     * The URL to send to: for GET with the params as its query.
     */
    String getRequestUrl() {
        if (!"GET".equals(method) || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            separator = '&';
        }
        return sb.toString();
    }

    Map<String, Object> getBodyParams() {
        return params;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the result ------------------------------------------------------------------------------

    public T getData() {
        return value;
    }

    public T getEntity() {
        return value;
    }

    public T getResult() {
        return value;
    }

    public T getResponse() {
        return value;
    }

    public T getDataEntity() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public DataMinerError getError() {
        return error;
    }

    /**
     * The number of items in the result's list (ResponseData or the result itself); a single
     * result counts as 1, and none as 0.
     */
    public int getTotalCount() {
        Object data = value instanceof BaseDataEntity ? ((BaseDataEntity) value).getResponseData() : value;
        return data instanceof Collection ? ((Collection) data).size() : data != null ? 1 : 0;
    }
}
