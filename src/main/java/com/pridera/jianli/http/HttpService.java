/*
 * Declares the app's server API as a Retrofit interface, so a Retrofit instance builds the
 * implementation and turns each call into an HTTP request. Most methods take a map whose entries
 * become the fields of a URL-encoded form body. They return the decoded reply as
 * HttpResult<Object>, so callers read fields out of an untyped payload. Endpoints group by their c
 * value: account sign-in and sign-out, user data, resume sections with list, single-item, add,
 * edit and delete actions, orders and payment, articles, comments, uploads and banners. The return
 * types are RxJava 1 Observables, so the Retrofit instance needs the matching RxJava 1 call
 * adapter to build this interface.
 */
package com.pridera.jianli.http;

import com.common.net.entity.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every endpoint here except the three multipart uploads and downloadFile posts a form body to
 * app.php, picking the server handler through the c and a query values in the path. Each method
 * returns a cold Observable, so no request goes out until something subscribes, and each new
 * subscription sends the request again.
 */
public interface HttpService {
    /**
     * Retrofit encodes each map entry as one name=value pair in the body, in the map's iteration
     * order. For example, {"uid": "7", "token": "t"} from a LinkedHashMap is sent as
     * uid=7&token=t. Retrofit throws IllegalArgumentException when the map, any key or any value
     * is null, so every form method here needs a fully filled map.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=loginOauth")
    Observable<HttpResult<Object>> userLogin(@FieldMap Map<String, String> maps);

    /**
     * Paths starting with "/" resolve from the host root, so any path segment in the base URL is
     * dropped for these calls. The multipart endpoints under user/ and live/ have no leading slash
     * and keep it.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=logout")
    Observable<HttpResult<Object>> logout(@FieldMap Map<String, String> maps);

    /**
     * The request picks its server handler only through c and a, not through the Java method name.
     * getUserMsg sends a=getUserMsg, while getAllUserMsg further down sends a=getUserAllMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getUserMsg")
    Observable<HttpResult<Object>> getUserMsg(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=User&a=editUserMsg")
    Observable<HttpResult<Object>> editUserMsg(@FieldMap Map<String, String> maps);

    /**
     * The next eight methods each read one resume section: expected job, education, school
     * experience, work, project, skill, honor and hobby. Which fields each one needs is set by the
     * server, because the map is sent as given.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserJob&a=getExpectJobMsg")
    Observable<HttpResult<Object>> getExpectJobMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserEdu&a=getEduList")
    Observable<HttpResult<Object>> getEduList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SchoolExperience&a=getSchoolExperienceList")
    Observable<HttpResult<Object>> getSchoolExperienceList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=WorkExperience&a=getWorkExperienceList")
    Observable<HttpResult<Object>> getWorkExperienceList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserProject&a=getProjectList")
    Observable<HttpResult<Object>> getProjectList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserSkill&a=getSkillMsg")
    Observable<HttpResult<Object>> getSkillMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHonor&a=getHonorMsg")
    Observable<HttpResult<Object>> getHonorMsg(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserHobby&a=getHobbyMsg")
    Observable<HttpResult<Object>> getHobbyMsg(@FieldMap Map<String, String> maps);

    /**
     * The Java name and the action differ here (getAllUserMsg against getUserAllMsg), so search
     * for the action string when tracing this call on the server.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getUserAllMsg")
    Observable<HttpResult<Object>> getAllUserMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=User&a=clearUserDetailmsg")
    Observable<HttpResult<Object>> clearUserDetailmsg(@FieldMap Map<String, String> maps);


    /**
     * The order and order-list calls share c=PicOrder with getPayForm below. Payment further down
     * goes through a separate c=UserPay group.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PicOrder&a=order")
    Observable<HttpResult<Object>> order(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=PicOrder&a=getOrderList")
    Observable<HttpResult<Object>> getOrderList(@FieldMap Map<String, String> maps);


    /**
     * The action sent is getPayForm1, not getPayForm, so renaming the Java method changes nothing
     * on the wire.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PicOrder&a=getPayForm1")
    Observable<HttpResult<Object>> getPayForm(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SystemPrice&a=getMembersKind")
    Observable<HttpResult<Object>> getMembersKind(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=User&a=addDownTimes")
    Observable<HttpResult<Object>> addDownTimes(@FieldMap Map<String, String> maps);

    /**
     * The Java name says getDownTimes but the request asks for a=getDownAuth. addDownTimes above
     * and this call share c=User.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getDownAuth")
    Observable<HttpResult<Object>> getDownTimes(@FieldMap Map<String, String> maps);

    /**
     * Each of the eight deletes that follow posts to the same c as the matching section read above
     * and differs only in its a value. A delete therefore reaches the same server controller as
     * the list it came from.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserEdu&a=delEduMsg")
    Observable<HttpResult<Object>> delEduMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SchoolExperience&a=delSchoolExperienceMsg")
    Observable<HttpResult<Object>> delSchoolExperienceMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=WorkExperience&a=delWorkExperienceMsg")
    Observable<HttpResult<Object>> delWorkExperienceMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserProject&a=delProjectMsg")
    Observable<HttpResult<Object>> delProjectMsg(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserSkill&a=delSkill")
    Observable<HttpResult<Object>> delSkill(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserHonor&a=delHonor")
    Observable<HttpResult<Object>> delHonor(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserJob&a=delExpectJobMsg")
    Observable<HttpResult<Object>> delExpectJobMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHobby&a=delHobby")
    Observable<HttpResult<Object>> delHobby(@FieldMap Map<String, String> maps);


    /**
     * Single-item reads exist for only four sections: education, school experience, work and
     * project. For skill, honor and hobby, the earlier get calls are the only reads.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserEdu&a=getEduMsg")
    Observable<HttpResult<Object>> getEduMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SchoolExperience&a=getSchoolExperienceMsg")
    Observable<HttpResult<Object>> getSchoolExperienceMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=WorkExperience&a=getWorkExperienceMsg")
    Observable<HttpResult<Object>> getWorkExperienceMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserProject&a=getProjectMsg")
    Observable<HttpResult<Object>> getProjectMsg(@FieldMap Map<String, String> maps);

    /**
     * From here, the sections come in add/edit pairs under one c value each. The pairs are
     * education, school experience, work, project, skill, honor, expected job and hobby, and for
     * hobby the edit comes before the add.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserEdu&a=addEduexperience")
    Observable<HttpResult<Object>> addEduexperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserEdu&a=editEduexperience")
    Observable<HttpResult<Object>> editEduexperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SchoolExperience&a=addSchoolExperience")
    Observable<HttpResult<Object>> addSchoolExperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=SchoolExperience&a=editSchoolExperience")
    Observable<HttpResult<Object>> editSchoolExperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=WorkExperience&a=addWorkExperience")
    Observable<HttpResult<Object>> addWorkExperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=WorkExperience&a=editWorkExperience")
    Observable<HttpResult<Object>> editWorkExperience(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserProject&a=addProject")
    Observable<HttpResult<Object>> addProject(@FieldMap Map<String, String> maps);

    /**
     * The Java name is editProjectMsg but the action is editProject. That matches addProject's
     * naming, not getProjectMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserProject&a=editProject")
    Observable<HttpResult<Object>> editProjectMsg(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserSkill&a=addSkill")
    Observable<HttpResult<Object>> addSkill(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserSkill&a=editSkill")
    Observable<HttpResult<Object>> editSkill(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHonor&a=addHonor")
    Observable<HttpResult<Object>> addHonor(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHonor&a=editHonor")
    Observable<HttpResult<Object>> editHonor(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserJob&a=addExpectedJob")
    Observable<HttpResult<Object>> addExpectedJob(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserJob&a=editExpectedJob")
    Observable<HttpResult<Object>> editExpectedJob(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHobby&a=editHobby")
    Observable<HttpResult<Object>> editHobby(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserHobby&a=addHobby")
    Observable<HttpResult<Object>> addHobby(@FieldMap Map<String, String> maps);


    /**
     * Articles have three reads: a list, a single article and the categories. getKfMsg below
     * shares c=Article.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getArticleList")
    Observable<HttpResult<Object>> getArticleList(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getArticleMsg")
    Observable<HttpResult<Object>> getArticleMsg(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getArticleCat")
    Observable<HttpResult<Object>> getArticleCat(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getKfMsg")
    Observable<HttpResult<Object>> getKfMsg(@FieldMap Map<String, String> maps);

    /**
     * The comment group offers read, delete, add and edit actions, all under c=UserComment.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserComment&a=getCommentMsg")
    Observable<HttpResult<Object>> getCommentMsg(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserComment&a=delComment")
    Observable<HttpResult<Object>> delComment(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST("/app.php?c=UserComment&a=addComment")
    Observable<HttpResult<Object>> addComment(@FieldMap Map<String, String> maps);


    @FormUrlEncoded
    @POST(" /app.php?c=UserComment&a=editComment")
    Observable<HttpResult<Object>> editComment(@FieldMap Map<String, String> maps);


    /**
     * 文件上传
     *
     * @param uid   用户ID
     * @param token token
     */
    @Multipart
    @POST("user/uploadHeadImg")
    Observable<HttpResult<Object>> uploadFile(@PartMap Map<String, RequestBody> headers, @Query("uid") String uid, @Query("token") String token);

    /**
     * 发送 语音
     * 文件上传
     */
    @Multipart
    @POST("live/addMsg")
    Observable<HttpResult<Object>> sendLiveVoice(@PartMap Map<String, RequestBody> maps, @Query("uid") String uid, @Query("room_id") String room_id, @Query("token") String token, @Query("type") String type);


    /**
     * The map's bodies go as multipart parts; the token goes in the query. If the map also holds a
     * "token" key, the server receives both values.
     */
    @Multipart
    @POST("/app.php?c=User&a=editResumeAvatar")
    Observable<HttpResult<Object>> upResumeAvatar(@PartMap Map<String, RequestBody> maps, @Query("token") String token);


    /**
     * This is the only call under c=Jianli. Like the rest, it sends only the fields the caller
     * puts in the map.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Jianli&a=delPdf")
    Observable<HttpResult<Object>> delPdf(@FieldMap Map<String, String> maps);

    /**
     * The banner list takes a form map like the other reads, even if the caller has no fields to
     * send.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Banner&a=getBannerList")
    Observable<HttpResult<Object>> getBannerList(@FieldMap Map<String, String> maps);


    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * OrderApply and OrderApplyPay sit under c=UserPay, apart from the PicOrder calls above.
     * OrderApplyPay sends a=OrderPay1, so the action name does not match the method name.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserPay&a=OrderApply")
    Observable<HttpResult<Object>> OrderApply(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("/app.php?c=UserPay&a=OrderPay1")
    Observable<HttpResult<Object>> OrderApplyPay(@FieldMap Map<String, String> maps);

}
