/*
 * Sends every app request through one lazily created Retrofit proxy of HttpService. Each public
 * request method takes a BaseEntity, which supplies the parameters, serves as the map function for
 * the response (so it must be an Rx Func1), and carries the Subscriber. The method calls the
 * matching HttpService method, maps the result through the entity, and passes the chain to
 * toSubscribeOn. That method runs the network work on the io scheduler and delivers results on the
 * Android main thread. The latest entity and observable stay in fields so cancle can unsubscribe
 * that request's subscriber, and each new call overwrites them.
 */
package com.pridera.jianli.http;

import com.common.net.entity.BaseEntity;
import com.common.net.listener.ProgressListener;
import com.common.net.util.MyGsonConverter;
import com.common.net.util.UploadFileRequestBody;
import com.pridera.jianli.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpManager {
    /**
     * Retrofit resolves HttpService's relative endpoint paths against this value, and it rejects a
     * base URL whose path does not end in a slash.
     */
    public static final String BASE_URL = Config.url("https://api.example/");

    //设置默认超时时间
    private static final int DEFAULT_TIMEOUT = 6;
    //持有每配置好Retrofit对象的HttpService
    private HttpService httpService;
    /**
     * Entity of the most recent request started by any method here, kept only so cancle can reach
     * its subscriber; it is not cleared when a request completes.
     */
    private BaseEntity baseBar;
    /**
     * Raw-typed observable of the most recent request; cancle only checks it for null and clears
     * it, and never subscribes to it again.
     */
    private Observable observable;
    /**
     * Must be volatile for the double-checked locking in getInstance, so another thread never sees
     * a reference to a half-built HttpManager.
     */
    private static volatile HttpManager INSTANCE = null;


    //构造方法
    private HttpManager() {
        //创建OKHttpClient并配置
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Only the connect timeout is set to six seconds; read and write timeouts keep OkHttp's
        // defaults of ten seconds each.
        okHttpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //通过addConvertFactory（）将传递上来的参数添加到http请求的请求体中（其实就是添加到请求体发送给服务端的参数）
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClientBuilder.build()) //配置client
                .addConverterFactory(MyGsonConverter.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置异步请求，用RxJava
                .baseUrl(BASE_URL) //配置baseURL。
                .build();
        //通过Retrofit的create（）方法将其代理对象创建出来
        httpService = retrofit.create(HttpService.class);
    }

    //获取单例，保证HttpManager只有一个对象
    public static HttpManager getInstance() {
        //在多线程编程中，如果多个线程同时判断该对象尚未存在，就会同时得到“为执行实例化语句的条件”，这样就会创建多个实例，
        if (INSTANCE == null) {
            //需要在同步代码块中再次判断
            synchronized (HttpManager.class) {
                // Second check under the class lock: a thread that waited here while another
                // created the instance finds it non-null and skips building a second client.
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }

        }
        // Threads that find INSTANCE already set return here without taking the lock.
        return INSTANCE;
    }

    /**
     * Pattern shared by the request methods below: store the entity, build the call from
     * getParams, map the raw response through the entity, then subscribe.
     */
    public void userLogin(BaseEntity baseBar) {
        // Assigned before the request starts, so cancle can find this entity even if the response
        // has not yet arrived.
        this.baseBar = baseBar;
        // map(baseBar) applies the entity's call method to each response on the io thread, so the
        // subscriber receives the converted value and not the raw body.
        this.observable = httpService.userLogin(baseBar.getParams()).map(baseBar);
        // Subscribing here is what sends the request; nothing is returned to the caller, and
        // results arrive only through the entity's subscriber.
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * Same three steps as userLogin; only the HttpService method differs, and its response type
     * must be one the entity's map function accepts.
     */
    public void getBannerList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getBannerList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getOrderList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getOrderList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getUserMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getUserMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * Observables from Retrofit's RxJava adapter are cold: the order call is made only when
     * toSubscribeOn subscribes, once per subscription.
     */
    public void order(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.order(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getPayForm(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getPayForm(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getAllUserMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getAllUserMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editUserMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editUserMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addExpectedJob(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addExpectedJob(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getExpectJobMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getExpectJobMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delExpectJobMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delExpectJobMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addEduexperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addEduexperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getEduList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getEduList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editExpectedJob(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editExpectedJob(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * Starting another request before this one finishes does not cancel this one; the fields just
     * move to the newer entity, so cancle can no longer reach this subscriber.
     */
    public void logout(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.logout(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editEduexperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editEduexperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getEduMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getEduMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delEduMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delEduMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addSchoolExperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addSchoolExperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getSchoolExperienceList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getSchoolExperienceList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editSchoolExperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editSchoolExperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delSchoolExperienceMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delSchoolExperienceMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * A null entity throws NullPointerException at getParams, after the baseBar field has already
     * been set to null.
     */
    public void clearUserDetailmsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.clearUserDetailmsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }
    public void getSchoolExperienceMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getSchoolExperienceMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }
    public void getArticleCat(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getArticleCat(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addWorkExperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addWorkExperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getWorkExperienceList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getWorkExperienceList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getWorkExperienceMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getWorkExperienceMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editWorkExperience(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editWorkExperience(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delWorkExperienceMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delWorkExperienceMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * The entity plays three roles here (parameter source, map function, subscriber holder), so
     * its getParams, call and getSubscirber must all agree on one endpoint.
     */
    public void addProject(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addProject(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getProjectList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getProjectList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getProjectMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getProjectMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delProjectMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delProjectMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editProjectMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editProjectMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addSkill(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addSkill(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editSkill(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editSkill(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delSkill(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delSkill(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getSkillMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getSkillMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addHonor(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addHonor(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delHonor(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delHonor(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getHonorMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getHonorMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editHonor(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editHonor(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addHobby(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addHobby(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editHobby(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editHobby(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delHobby(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delHobby(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getHobbyMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getHobbyMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * Network failures and exceptions thrown by the entity's map function both end in the
     * subscriber's onError, delivered on the main thread.
     */
    public void addComment(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addComment(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getCommentMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getCommentMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delComment(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delComment(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void editComment(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.editComment(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getMembersKind(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getMembersKind(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void addDownTimes(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.addDownTimes(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getDownTimes(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getDownTimes(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }
    public void OrderApply(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.OrderApply(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }
    public void OrderApplyPay(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.OrderApplyPay(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getKfMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getKfMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getArticleList(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getArticleList(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void getArticleMsg(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.getArticleMsg(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    /**
     * The token goes to the service as its own argument and is sent in the query. The name inside
     * the multipart key always comes from getFile().getName().
     */
    public void upResumeAvatar(BaseEntity baseBar, ProgressListener listener, String token) {
        this.baseBar = baseBar;
        // Raw map with a single entry, the file part; getParams is not used for this upload.
        Map params = new HashMap<>();
        // The progress listener goes only into the request body; the subscriber still gets the
        // mapped server response.
        final UploadFileRequestBody uploadFileRequestBody
                = new UploadFileRequestBody(baseBar.getFile(), listener);
        // For a file named me.png the key reads resume_avatar"; filename="me.png, so once it is
        // wrapped in a name="..." header it gives both a name and a filename attribute.
        params.put("resume_avatar" + "\"; filename=\"" + baseBar.getFile().getName(), uploadFileRequestBody);

        // Unlike the other methods, the service receives the part map and the token directly, not
        // the entity's params.
        this.observable = httpService.upResumeAvatar(params, token).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    public void delPdf(BaseEntity baseBar) {
        this.baseBar = baseBar;
        this.observable = httpService.delPdf(baseBar.getParams()).map(baseBar);
        toSubscribeOn(observable, baseBar.getSubscirber());
    }

    //异步处理
    private void toSubscribeOn(Observable observable, Subscriber subscriber) {
        // subscribeOn(io) runs Retrofit's blocking call off the main thread; unsubscribeOn(io)
        // keeps the OkHttp call cancellation that unsubscribing triggers off the main thread too;
        // observeOn(mainThread) lets the subscriber update the UI.
        observable.subscribeOn(Schedulers.io()) //请求在新的线程执行请求
                .unsubscribeOn(Schedulers.io()) //取消时
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更改UI
                .subscribe(subscriber);
    }

    /**
     * Cancels only the most recent request from this shared instance, and only if a request has
     * been started since the last cancle; earlier overwritten requests are unaffected.
     */
    public void cancle() {
        if (baseBar != null && observable != null) {
            // Skips subscribers that are already torn down, for example after a completed
            // response.
            if (!baseBar.getSubscirber().isUnsubscribed()) {
                // Unsubscribing the subscriber passed to subscribe stops delivery to it, and
                // through the RxJava call adapter it also cancels the underlying HTTP call.
                baseBar.getSubscirber().unsubscribe();
            }
            // Clearing both fields makes a second cancle a no-op until the next request method
            // runs.
            baseBar = null;
            observable = null;
        }
    }
}
