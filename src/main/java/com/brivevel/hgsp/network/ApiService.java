/*
 * Declares the app's server calls as a Retrofit interface: Retrofit builds the implementation at
 * runtime, and each method turns its arguments into one HTTP request whose reply is decoded into
 * the declared envelope type. Most methods carry an absolute URL, which overrides the Retrofit
 * base URL. Every Observable method uses a relative path resolved against the base URL the
 * Retrofit instance was built with, and three methods take the whole URL as an argument. Arguments
 * travel as a serialized body model, as form fields, or as query strings on a POST, and many calls
 * repeat the same sign, token and userId values. The returned Flowable or Observable is cold, so
 * nothing is sent until it is subscribed, and each subscription sends its own request.
 */
package com.brivevel.hgsp.network;

import com.brivevel.hgsp.bean.AppUserTime;
import com.brivevel.hgsp.bean.BaseBean;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateBean;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.DatelistMode;
import com.brivevel.hgsp.bean.Diamand;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.DynamicNoticeBean;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.bean.GiftServerBean;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.HelloDataBean;
import com.brivevel.hgsp.bean.HelloNumBean;
import com.brivevel.hgsp.bean.HomeBannerBean;
import com.brivevel.hgsp.bean.HomePersonData;
import com.brivevel.hgsp.bean.IncomeBean;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.bean.MakeFriendsDataBean;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.MyDateInfoBean;
import com.brivevel.hgsp.bean.OtherInfoBean;
import com.brivevel.hgsp.bean.OtherPicBean;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.bean.PicBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.RecodeDataBean;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.TouristDataBean;
import com.brivevel.hgsp.bean.UserHeadNameBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.bean.VersionBean;
import com.brivevel.hgsp.bean.VideoBean;
import com.brivevel.hgsp.bean.forgetUserBean;
import com.brivevel.hgsp.model.AddComplaintModel;
import com.brivevel.hgsp.model.AddVideoModel;
import com.brivevel.hgsp.model.AddorderModel;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.CheckCodeModel;
import com.brivevel.hgsp.model.DynamicListModel;
import com.brivevel.hgsp.model.DynamicModel;
import com.brivevel.hgsp.model.FeedbakModel;
import com.brivevel.hgsp.model.HomeDataModel;
import com.brivevel.hgsp.model.MakeFriendsModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.model.SayHelloModel;
import com.brivevel.hgsp.model.UpdateUserMode;
import com.brivevel.hgsp.model.UploadPicMode;
import com.brivevel.hgsp.network.upload.ResponseEntity;
import com.brivevel.hgsp.pay.PayAli;
import com.brivevel.hgsp.pay.PayWx;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @Description: 接口文件
 */
public interface ApiService {

//----------------开始----------------首页----------------------------------------

    @POST("https://www.app-server.example/huangGua/recommend/latestRecommend")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData1(@Body HomeDataModel mode);

    /**
     * Takes the same HomeDataModel body and returns the same HomePersonData list as the method
     * above, and only the path differs. A caller can build one request model and choose among the
     * three recommendation endpoints by which method it calls.
     */
    @POST("https://www.app-server.example/huangGua/recommend/nearRecommend")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData2(@Body HomeDataModel mode);

    /**
     * Third of the three recommendation calls with an identical signature. Since the body type and
     * response type match, adding a new variant only needs a new path and method name; the
     * caller's parsing of HomePersonData stays the same.
     */
    @POST("https://www.app-server.example/huangGua/recommend/onlineRecommend")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData3(@Body HomeDataModel mode);

    /**
     * Reuses HomeDataModel as the request body, but the reply is decoded as TouristDataBean items
     * instead of HomePersonData. Callers that share a request model with the recommendation calls
     * must still handle a different element type here.
     */
    @POST("https://www.app-server.example/tourist/touristGetData")
    Flowable<BaseEntity1<List<TouristDataBean>>> getTouristdata(@Body HomeDataModel mode);

//----------------结束----------------首页----------------------------------------

//----------------开始----------------约动态--------------------------------------


    @POST("https://www.app-server.example/trends/selectAllTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getDynamicList1(@Body DynamicListModel mode);

    /**
     * Shares the DynamicListModel body and DynamicDataBean list reply with the method above. Only
     * the path separates the two listings, so both feed the same item type to whatever renders
     * them.
     */
    @POST("https://www.app-server.example/trends/selectNearTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getDynamicList2(@Body DynamicListModel mode);

    /**
     * Declares the raw BaseEntity1 with no type argument, so callers can read only the envelope
     * and get no typed payload. The name addDynamic is overloaded further down with a FeedbakModel
     * body; Java picks the overload from the argument's static type, so passing the wrong model
     * sends the request to the other endpoint.
     */
    @POST("https://www.app-server.example/trends/addTrends")
    Flowable<BaseEntity1> addDynamic(@Body DynamicModel mode);

    /**
     * Form-encoded, so each argument becomes one name=value pair in the request body, in parameter
     * order; Retrofit drops a field whose value is null. The Java parameter UserId is sent under
     * the field name userId, and page and rows go out as strings, so the caller formats the
     * numbers.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/trends/selectMyTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getMydnamic(@Field("page") String page,
                                                             @Field("rows") String rows,
                                                             @Field("sign") String sign,
                                                             @Field("token") String token,
                                                             @Field("userId") String UserId);

    /**
     * Same form fields as getMydnamic plus otherId, which names the user whose posts are wanted
     * while userId stays the caller. Swapping the two strings is not caught at compile time
     * because both are String.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/trends/selectTaTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getOhterdnamics(@Field("page") String page,
                                                                 @Field("rows") String rows,
                                                                 @Field("sign") String sign,
                                                                 @Field("token") String token,
                                                                 @Field("userId") String UserId,
                                                                 @Field("otherId") String otherId);

    //公告
    @POST("https://www.app-server.example/trendsNotice/appGetTrendsNotice")
    Flowable<BaseEntity1<List<DynamicNoticeBean>>> getDynamicNotice(@Body BaseModel mode);

    //动态删除
    @POST("https://www.app-server.example/trends/deleteTrends")
    Flowable<BaseEntity1> deleteTrends(@Body BaseModel mode);

    //投诉
    @FormUrlEncoded
    @POST("https://www.app-server.example/trends/updateComplaint")
    Flowable<BaseEntity1> complaitDynamic(@Field("sign") String sign,
                                          @Field("token") String token,
                                          @Field("trendsId") String trendsId,
                                          @Field("initiatorId") String userId);

    //点赞
    @FormUrlEncoded
    @POST("https://www.app-server.example/trendsUserAction/addAction")
    Flowable<BaseEntity1> dianzan(@Field("action") String action,
                                  @Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("trendsId") String trendsId,
                                  @Field("userId") String UserId);

    //取消点赞

    @FormUrlEncoded
    @POST("https://www.app-server.example/trendsUserAction/deleteAction")
    Flowable<BaseEntity1> canceldianzan(@Field("action") String action,
                                        @Field("sign") String sign,
                                        @Field("token") String token,
                                        @Field("trendsId") String trendsId,
                                        @Field("userId") String UserId);

    //浏览
    @FormUrlEncoded
    @POST("https://www.app-server.example/trendsUserAction/addBrowse")
    Flowable<BaseEntity1> addBrowse(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("trendsId") String trendsId,
                                    @Field("userId") String UserId);

//----------------结束----------------约动态--------------------------------------

//----------------开始----------------登录注册--------------------------------------

    //直接密码登录
    @POST("appUser/passwordLogin")
    Observable<ReqInfo<UserInfoBean>> passwordLogin(@Query("phone") String phone,
                                                    @Query("password") String password,
                                                    @Query("sign") String sign,
                                                    @Query("equipmentId") String equipmentId,
                                                    @Query("type") String type);

    //验证码登录获取
    @GET("appUser/getLoginCode")
    Observable<ReqInfo<String>> loginCode(@Query("phone") String phone,
                                          @Query("sysNum") String sysNum);

    //验证码登录获取
    @GET("https://www.app-server.example/appUser/getLoginCode")
    Flowable<BaseEntity1> getLoginCode(@Query("phone") String phone,
                                       @Query("sysNum") String sysNum);

    //验证码登录
    @POST("appUser/checkCodeLogin")
    Observable<ReqInfo<UserInfoBean>> checkCodeLogin(@Query("phone") String phone,
                                                     @Query("checkCode") String checkCode,
                                                     @Query("sign") String sign,
                                                     @Query("equipmentId") String equipmentId,
                                                     @Query("type") String type);

    //注册
    @POST("appUser/register")
    Observable<ReqInfo<String>> registernew(@Body RegisterBean mode);

    //注册验证码获取
    @GET("appUser/regCode")
    Observable<ReqInfo<String>> regCode(@Query("phone") String phone);

    //注册验证码获取
    @GET("https://www.app-server.example/appUser/getRegisterCode")
    Flowable<BaseEntity1> getRegisterCode(@Query("phone") String phone,
                                          @Query("sysNum") String sysNum);

    //设置呢称
    @POST("appUser/checkNick")
    Observable<ReqInfo<String>> checkNick(@Query("nick") String nick);

    //验证手机号
    @POST("appUser/checkPhone")
    Observable<ReqInfo<String>> checkPhone(@Query("phone") String phone,
                                           @Query("checkCode") String checkCode,
                                           @Query("sign") String sign);

    //注册(Retrofit 2 与 RxJava )
    @POST("https://www.app-server.example/appUser/register")
    Flowable<BaseEntity1> register(@Body RegisterBean mode);

    //忘记密码获取验证码
    @GET("appUser/getModifyCode")
    Observable<ReqInfo<String>> modifyCode(@Query("phone") String phone,
                                           @Query("sysNum") String sysNum);

    //忘记密码设置新密码
    @POST("appUser/modifyPassword")
    Observable<ReqInfo<String>> modifyPassword(@QueryMap Map<String, String> params);

    //忘记密码
    @POST("appUser/forgetPassword")
    Observable<ReqInfo<UserInfoBean>> forgetPassword(@QueryMap Map<String, String> params);


    /**
     * Sends the code login as form fields in the body, where checkCodeLogin above sends the same
     * names as query parameters on a relative path. The int type is turned into its decimal
     * string, for example 1 becomes "1". The parameters are in alphabetical order of field name,
     * and Retrofit writes form fields in parameter order.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/checkCodeLogin")
    Flowable<BaseEntity1<UserInfoBean>> checklogin_code(@Field("checkCode") String checkCode,
                                                        @Field("equipmentId") String equipmentId,
                                                        @Field("phone") String phone,
                                                        @Field("sign") String sign,
                                                        @Field("type") int type);

    /**
     * Password login over form fields, returning the same UserInfoBean as the code login so both
     * paths hand the caller one user type. As with checklogin_code, type is an int sent as its
     * decimal text and the fields are listed alphabetically.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/passwordLogin")
    Flowable<BaseEntity1<UserInfoBean>> login(@Field("equipmentId") String equipmentId,
                                              @Field("password") String password,
                                              @Field("phone") String phone,
                                              @Field("sign") String sign,
                                              @Field("type") int type
    );

    //忘记密码
    @FormUrlEncoded
    @POST("https://www.app-server.example/xj/appUser/forgetPassword")
    Flowable<BaseEntity1<forgetUserBean>> forgetPwdSub(@Field("checkCode") String checkCode,
                                                       @Field("password") String password,
                                                       @Field("phone") String phone,
                                                       @Field("sign") String sign);


    /**
     * Checks a phone number against a code with form fields; it takes the same three names as
     * checkPhone above, which puts them in the query string of a relative path instead. The reply
     * is the raw envelope, so only its status can be read.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/checkPhone")
    Flowable<BaseEntity1> checkcode(@Field("phone") String phone,
                                    @Field("checkCode") String checkCode,
                                    @Field("sign") String sign);

    /**
     * The only field is nick; unlike most calls here it sends no sign or token. A null nick is
     * dropped by Retrofit, which leaves the form body with no fields.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/checkNick")
    Flowable<BaseEntity1> checkname(@Field("nick") String nick);

    //忘记密码获取验证码

    @GET("https://www.app-server.example/appUser/getModifyCode")
    Flowable<BaseEntity1> updatePWD(@Query("phone") String phone,
                                    @Query("sysNum") String sysNum);

    //修改密码
    @FormUrlEncoded
    @POST("https://www.app-server.example/xj/appUser/modifyPassword")
    Flowable<BaseEntity1> updatePwd(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("userId") String userId,
                                    @Field("password2") String password2,
                                    @Field("password1") String password1,
                                    @Field("oldPassword") String oldPassword);

    //忘记密码验证验证码是否正确
    @POST("https://www.app-server.example/xj/appUser/checkForgetPasswordCode")
    Flowable<BaseEntity1> checkUpdatePWDCode(@Body CheckCodeModel model);


    @POST("https://www.app-server.example/api/merchant/authorization/updatePassword")
    @FormUrlEncoded
    Flowable<BaseEntity1> recoverPassword(@FieldMap Map<String, String> params);


//----------------结束----------------登录注册--------------------------------------

//----------------开始-----------------消息-------------------------------------


    //聊一聊
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleDate/getChatData")
    Flowable<BaseEntity1<DateInfo>> getDateData_chart(@Field("sign") String sign,
                                                      @Field("targetId") String targetId,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    /**
     * Sends the shared BaseModel as the body and reads back only the raw envelope, so the result
     * of the check must come from the envelope's own fields, not from a typed payload.
     */
    @POST("https://www.app-server.example/sayHello/getRelations")
    Flowable<BaseEntity1> checkHello(@Body BaseModel mode);

    /**
     * Paged list of PersonInfoBean. The caller's own id goes in the field named id rather than
     * userId, and page and rows are strings. The sibling methods getPersondata2 and getPersondata3
     * take identical fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/blackList/selectAll")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata4(@Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Field("sign") String sign,
                                                               @Field("token") String token,
                                                               @Field("id") String id);

    /**
     * Same five form fields and reply type as getPersondata4 and getPersondata3, so a caller can
     * swap among the three lists by method alone. The user id is sent as id, not userId.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/attentionList/selectMyA")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata2(@Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Field("sign") String sign,
                                                               @Field("token") String token,
                                                               @Field("id") String id);

    /**
     * Differs from getPersondata2 only in the path; fields, order and reply type are identical.
     * Because all arguments are Strings, mixing up page and rows compiles without complaint.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/attentionList/selectAMy")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata3(@Field("page") String page,
                                                               @Field("rows") String rows,
                                                               @Field("sign") String sign,
                                                               @Field("token") String token,
                                                               @Field("id") String id);

    /**
     * Unlike the other three getPersondata methods, this one sends a BaseModel body and has no
     * page or rows fields, so any paging must come from what the caller puts in the model.
     */
    @POST("https://www.app-server.example/appUser/getMyFriend")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata1(@Body BaseModel mode);

    /**
     * Takes no arguments, so Retrofit sends the POST with an empty body and no sign or token. The
     * reply uses the same PersonInfoBean list type as the other person lists.
     */
    @POST("https://www.app-server.example/sysUser/getCus")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getAssistant();

    //客服电话
    @POST("https://www.app-server.example/common/getServiceTelephone")
    Flowable<BaseEntity1<String>> getPhone(@Body BaseModel mode);

    //-----------------结束----------------消息----------------------------------------

    // ----------------开始-----------------发喜欢-------------------------------------
    @POST("https://www.app-server.example/sayHelloAccoste/getSayHelloAccosteBySex")
    Flowable<BaseEntity1<List<HelloDataBean>>> getHelloData(@Body BaseModel mode);
    //发送打招呼接口

    @POST("https://www.app-server.example/sayHello/addSayHello")
    Flowable<BaseEntity1> sayHelloTosever(@Body SayHelloModel mode);

    //----------------结束-----------------发喜欢-------------------------------------

    //----------------开始-----------------约会-------------------------------------

    //报名
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleEnroll/addEnroll")
    Flowable<BaseEntity1> baoming(@Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("userId") String userId,
                                  @Field("dateId") String dateId);

    //最新约会
    @POST("https://www.app-server.example/simpleDate/newMan")
    Flowable<BaseEntity1<List<DateBean>>> getDateList(@Body DatelistMode mode);

    //附近约会
    @POST("https://www.app-server.example/simpleDate/nearMan")
    Flowable<BaseEntity1<List<DateBean>>> getDateList2(@Body DatelistMode mode);

    //在线约会
    @POST("https://www.app-server.example/simpleDate/onlineMan")
    Flowable<BaseEntity1<List<DateBean>>> getDateList3(@Body DatelistMode mode);


    //最新约会

    @POST("https://www.app-server.example/simpleDate/newWomen")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril(@Body DatelistMode mode);

    //附近约会
    @POST("https://www.app-server.example/simpleDate/nearWomen")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril2(@Body DatelistMode mode);

    //在线约会
    @POST("https://www.app-server.example/simpleDate/onlineWomen")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril3(@Body DatelistMode mode);


    //我的约会
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleDate/myDate")
    Flowable<BaseEntity1<List<DateInfo>>> getDateMine(@Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId,
                                                      @Field("type") String type);

    //约会他人
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleDate/taDate")
    Flowable<BaseEntity1<List<DateInfo>>> getDateOther(@Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId,
                                                       @Field("targetId") String targetId);

    //约会详情
    @POST("https://www.app-server.example/simpleDate/getDateInfo")
    Flowable<BaseEntity1<DateInfo>> getDateInfo(@Body BaseModel model);

    //我报名的约会
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleDate/myEnrollDate")
    Flowable<BaseEntity1<List<DateInfo>>> getDateMine2(@Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);

    //同意约会
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleEnroll/agree")
    Flowable<BaseEntity1> tongyieDate(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("userId") String userId,
                                      @Field("enrollId") String enrollId);

    //拒绝报名

    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleEnroll/disAgree")
    Flowable<BaseEntity1> jujueDate(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("userId") String userId,
                                    @Field("enrollId") String enrollId,
                                    @Field("reason") String reason);

    //取消报名
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleEnroll/disEnroll")
    Flowable<BaseEntity1> quxiaoDate(@Field("sign") String sign,
                                     @Field("token") String token,
                                     @Field("userId") String userId,
                                     @Field("enrollId") String enrollId);

    //发布约会
    @POST("https://www.app-server.example/simpleDate/addDate")
    Flowable<BaseEntity1> fabu(@Body BaseModel mode);

    //删除约会
    @FormUrlEncoded
    @POST("https://www.app-server.example/simpleDate/deleteDate")
    Flowable<BaseEntity1> deleteDate(@Field("sign") String sign,
                                     @Field("token") String token,
                                     @Field("userId") String userId,
                                     @Field("dateId") String dateId);

    //下载安装包
    @GET
    @Streaming
        //大文件时要加不然会OOM
    Flowable<ResponseBody> downloadApk(@Url String url);


    //文件下载，需要传弟动态的url
    @POST
    Flowable<ResponseBody> downloadFile(@Url String url);

    //单个文件上传
    @Multipart
    @POST
    Flowable<ResponseEntity> uploadImage(@Url String url,
                                         @PartMap Map<String, RequestBody> params);

    /**
     * The version check sends a BaseModel body and decodes the reply into VersionBean. It sits
     * next to downloadApk, which can then fetch a file by a URL supplied at runtime.
     */
    @POST("https://www.app-server.example/appVersion/getLastVersion")
    Flowable<BaseEntity1<VersionBean>> getVersion(@Body BaseModel mode);
//----------------结束-----------------约会-------------------------------------

    //钻石套餐
    @POST("https://www.app-server.example/androidDiamondPackage/selectAll")
    Flowable<BaseEntity1<List<Diamand>>> getDiamand();

    //礼物
    @FormUrlEncoded
    @POST("https://www.app-server.example/gift/selectAll")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData1(@Field("page") String page,
                                                       @Field("rows") String rows,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);

    //最新
    @FormUrlEncoded
    @POST("https://www.app-server.example/gift/selectNew")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData2(@Field("page") String page,
                                                       @Field("rows") String rows,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);


    //VIP
    @FormUrlEncoded
    @POST("https://www.app-server.example/gift/selectVip")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData3(@Field("page") String page,
                                                       @Field("rows") String rows,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);


    //申请提现
    @FormUrlEncoded
    @POST("https://www.app-server.example/drawCash/add")
    Flowable<BaseEntity1> addCash(@Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("userId") String UserId,
                                  @Field("contentNum") String contentNum,
                                  @Field("kind") String kind,
                                  @Field("mobile") String mobile,
                                  @Field("money") String money,
                                  @Field("name") String name);

    /**
     * Form fields sign, token, giftId, targetId and userId: targetId receives the gift and userId
     * is the sender. The reply is the raw envelope, so success is judged only from the envelope's
     * status fields.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/gift/buy")
    Flowable<BaseEntity1> sendGift(@Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("giftId") String giftId,
                                   @Field("targetId") String targetId,
                                   @Field("userId") String userId);

    /**
     * Relative path, so it resolves against the Retrofit base URL, not the absolute host used by
     * register. It sends the same RegisterBean body as registernew and register but returns
     * ReqInfo with a String payload through an Observable.
     */
    @POST("appUser/androidUserRegister")
    Observable<ReqInfo<String>> androidUserRegister(@Body RegisterBean bean);

    /**
     * Sends sign, userId and token as query parameters on a POST with no body. getMyinfo sends the
     * same three values as form fields and getMyinfo2 sends a BaseModel body to an endpoint of the
     * same name; all three decode MineInfoBean.
     */
    @POST("appUser/myDetail")
    Observable<ReqInfo<MineInfoBean>> appUserMyDetail(@Query("sign") String sign, @Query("userId") String userId, @Query("token") String token);

    //意见反馈
    @POST("https://www.app-server.example/feedback/addFeedback")
    Flowable<BaseEntity1> addDynamic(@Body FeedbakModel mode);

    //增加上传视频记录
    @POST("https://www.app-server.example/userVideo/addUserVideo")
    Flowable<ReqInfo<String>> addVideo(@Body AddVideoModel model);

    //增加认证视频
    @FormUrlEncoded
    @POST("https://www.app-server.example/authUserVideo/addVideo")
    Flowable<BaseEntity1> addUserVideo(@Field("sign") String sign,
                                       @Field("token") String token,
                                       @Field("userId") String userId,
                                       @Field("videoAddr") String videoAddr,
                                       @Field("videoBucket") String videoBucket,
                                       @Field("videoKey") String videoKey);

    //删除视频
    @POST("https://www.app-server.example/userVideo/deleteUserVideo")
    Flowable<BaseEntity1> deleteVideo(@Body AddVideoModel model);

    //查看他人视频
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/taVideo")
    Flowable<BaseEntity1> getVideo_other(@Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("userId") String userId,
                                         @Field("targetId") String targetId);

    //个人视频列表
    @POST("https://www.app-server.example/userVideo/viewTaVideo")
    Flowable<BaseEntity1<List<VideoBean>>> getVideolist(@Body BaseModel mode);

    //增加语音
    @FormUrlEncoded
    @POST("https://www.app-server.example/authUserVoice/addVoice")
    Flowable<BaseEntity1> addVoice(@Field("voiceAddr") String voiceAddr,
                                   @Field("voiceBucket") String voiceBucket,
                                   @Field("voiceKey") String voiceKey,
                                   @Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("userId") String userId);

    //查看他人语音
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/taVoice")
    Flowable<BaseEntity1> getVoice_other(@Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("userId") String userId,
                                         @Field("targetId") String targetId);

    //增加认证
    @FormUrlEncoded
    @POST("https://www.app-server.example/authRealPhoto/addPhoto")
    Flowable<BaseEntity1> subRengzhen(@Field("photoAddr") String photoAddr,
                                      @Field("photoBucket") String photoBucket,
                                      @Field("photoKey") String photoKey,
                                      @Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("userId") String userId);

    //查看vip时间

    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/viptime")
    Flowable<BaseEntity1> getVipTime(@Field("sign") String sign,
                                     @Field("token") String token,
                                     @Field("userId") String userId);

    //获取权限

    @POST("https://www.app-server.example/appUserDesc/queryIsButWechat")
    Flowable<BaseEntity1<BaseBean>> checkWx(@Body BaseModel mode);

    /**
     * Profile of another user: targetId is the profile owner and userId the caller. The fields are
     * listed alphabetically and Retrofit sends them in parameter order; the reply is decoded into
     * OtherInfoBean.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/taDetail")
    Flowable<BaseEntity1<OtherInfoBean>> getOtherInfo(@Field("sign") String sign,
                                                      @Field("targetId") String targetId,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    //获取价格数据
    @FormUrlEncoded
    @POST("https://www.app-server.example/androidPrice/get")
    Flowable<BaseEntity1<PriceBean>> getPriceData(@Field("sign") String sign,
                                                  @Field("userId") String userId);

    //查看他人相册
    @FormUrlEncoded
    @POST("https://www.app-server.example/album/getTaAlbum")
    Flowable<BaseEntity1<OtherPicBean>> getOtherPics(@Field("sign") String sign,
                                                     @Field("token") String token,
                                                     @Field("userId") String UserId,
                                                     @Field("otherId") String otherId);

    //我的相册
    @FormUrlEncoded
    @POST("https://www.app-server.example/album/getMyAlbum")
    Flowable<BaseEntity1<List<PicBean>>> getPics(@Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String UserId);

    //获取我的礼物详情:
    @FormUrlEncoded
    @POST("https://www.app-server.example/manGiftDepot/getPrice")
    Flowable<BaseEntity1<Integer>> getMyGiftprice(@Field("giftId") String giftId,
                                                  @Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);

    //见面日历详情:
    @POST("https://www.app-server.example/simpleDate/getMyDateInfo")
    Flowable<BaseEntity1<MyDateInfoBean>> getMydateinfo(@Body BaseModel model);

    //他人见面日历详情
    @POST("https://www.app-server.example/simpleDate/getTaDateInfo")
    Flowable<BaseEntity1<DateInfo>> getMineDateInfo(@Body BaseModel model);


    /**
     * Paged gift list. The parameter order here is page, sign, rows, which differs from the page,
     * rows, sign order of most other paged calls; Retrofit writes fields in the order given, so
     * moving parameters changes the body's field order.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/manGiftDepot/myGift")
    Flowable<BaseEntity1<List<GiftDataBean>>> getMyGift(@Field("page") String page,
                                                        @Field("sign") String sign,
                                                        @Field("rows") String rows,
                                                        @Field("token") String token,
                                                        @Field("userId") String userId);

    /**
     * Sends giftId and mobile with the usual credentials; the Java parameter UserId maps to the
     * field userId. The reply is the raw envelope, so any payload the server returns is not typed.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/manGiftDepot/exchange")
    Flowable<BaseEntity1> duihuangift(
            @Field("giftId") String giftId,
            @Field("mobile") String mobile,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String UserId);

    //----------------结束-----------------------------------------------------------------

//----------------开始-----------------------------------------------------------------

    //我的发送的礼物:
    @FormUrlEncoded
    @POST("https://www.app-server.example/manGiftDepot/sended")
    Flowable<BaseEntity1<List<GiftDataBean>>> getSendGiftData(@Field("page") String page,
                                                              @Field("rows") String rows,
                                                              @Field("sign") String sign,
                                                              @Field("token") String token,
                                                              @Field("userId") String userId);

    //浏览
    @FormUrlEncoded
    @POST("https://www.app-server.example/visitor/record")
    Flowable<BaseEntity1<List<RecodeDataBean>>> getRecordData(@Field("page") String page,
                                                              @Field("rows") String rows,
                                                              @Field("sign") String sign,
                                                              @Field("token") String token,
                                                              @Field("type") String type,
                                                              @Field("userId") String userId);


    //获取个人信息

    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/getImage")
    Flowable<BaseEntity1<UserHeadNameBean>> getHeader_Name(@Field("userId") String userId);

    //设置个性签名
    @POST("https://www.app-server.example/appUser/setPersonalized")
    Flowable<BaseEntity1> updaSign(@Body BaseModel model);


    //获取收益
    @POST("https://www.app-server.example/appUser/getMyBudget")
    Flowable<BaseEntity1<List<IncomeBean>>> getIncome(@Body BaseModel mode);

    /**
     * Takes a MakeFriendsModel body and decodes a MakeFriendsDataBean list. The next method has
     * the same signature on a different path, so one request model serves both listings.
     */
    @POST("https://www.app-server.example/appUser/makeFriends/new")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getMakeFriendsData1(@Body MakeFriendsModel model);

    /**
     * Identical body and reply types to getMakeFriendsData1; only the endpoint differs, so the
     * caller selects the listing by which method it invokes.
     */
    @POST("https://www.app-server.example/appUser/makeFriends/near")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getMakeFriendsData2(@Body MakeFriendsModel model);


    //我的信息
    @FormUrlEncoded
    @POST("https://www.app-server.example/appUser/myDetail")
    Flowable<BaseEntity1<MineInfoBean>> getMyinfo(@Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);

    //关注
    @FormUrlEncoded
    @POST("https://www.app-server.example/attentionList/add")
    Flowable<BaseEntity1> follow(@Field("sign") String sign,
                                 @Field("token") String token,
                                 @Field("attentionId") String attentionId,
                                 @Field("id") String id
    );

    //取消关注
    @FormUrlEncoded
    @POST("https://www.app-server.example/attentionList/remove")
    Flowable<BaseEntity1> cancel_follow(@Field("sign") String sign,
                                        @Field("token") String token,
                                        @Field("attentionId") String attentionId,
                                        @Field("id") String id
    );

    //加入黑名单
    @FormUrlEncoded
    @POST("https://www.app-server.example/blackList/add")
    Flowable<BaseEntity1> AddBlack(@Field("sign") String sign,
                                   @Field("blackId") String blackId,
                                   @Field("token") String token,
                                   @Field("id") String id
    );


    //移出黑名单
    @FormUrlEncoded
    @POST("https://www.app-server.example/blackList/delete")
    Flowable<BaseEntity1> deleteBlack(@Field("sign") String sign,
                                      @Field("blackId") String blackId,
                                      @Field("token") String token,
                                      @Field("id") String id
    );

    /**
     * Removes one album picture: id names the picture while userId names the owner, unlike the
     * person lists where id holds the user. Fields are in alphabetical order and are sent in that
     * order.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/album/deleteAlbum")
    Flowable<BaseEntity1> deletePic(@Field("id") String id,
                                    @Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("userId") String userId
    );

    /**
     * Sends an UploadPicMode as the body, so whatever picture data or references the album needs
     * travel inside that model rather than as multipart parts like uploadImage.
     */
    @POST("https://www.app-server.example/album/addAlbum")
    Flowable<BaseEntity1> uploadPics(@Body UploadPicMode mode);


    //举报
    @POST("https://www.app-server.example/complaint/addComplaint")
    Flowable<BaseEntity1> addComplait(@Body AddComplaintModel model);

    /**
     * Fetches GlobalConfigEntity with a BaseModel body. Callers that rely on these settings must
     * subscribe and wait for the reply, as nothing is cached in this interface.
     */
    @POST("https://www.app-server.example/globalConfig/get")
    Flowable<BaseEntity1<GlobalConfigEntity>> getGlobalData(@Body BaseModel model);

    /**
     * Sends a BaseModel body to the logOff endpoint and reads only the raw envelope, so the caller
     * learns the outcome from the status fields alone.
     */
    @POST("https://www.app-server.example/appUser/logOff")
    Flowable<BaseEntity1> cancelIntion(@Body BaseModel model);


    //编辑个人资料
    @POST("https://www.app-server.example/appUser/modifySelf")
    Flowable<BaseEntity1<UserInfoBean>> UpdateUserInfo(@Body UpdateUserMode mode);

    /**
     * Posts a BaseModel body and reads the raw envelope; the VIP prices themselves come from
     * getPriceData, which decodes a PriceBean.
     */
    @POST("https://www.app-server.example/androidPrice/exchangeVip")
    Flowable<BaseEntity1> duihuanVip(@Body BaseModel mode);

    /**
     * Sends an image as three strings, address, bucket and key, plus credentials; addVoice and
     * subRengzhen send the same address, bucket and key triple for voice and photos. Fields here
     * are alphabetical and go out in that order.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/authHeadImage/addImage")
    Flowable<BaseEntity1> Uploadheader(@Field("imageAddr") String imageAddr,
                                       @Field("imageBucket") String imageBucket,
                                       @Field("imageKey") String imageKey,
                                       @Field("sign") String sign,
                                       @Field("token") String token,
                                       @Field("userId") String userId);

    /**
     * Returns BaseBean, the same payload type as checkWx, so the same parsing can serve both. Both
     * send a BaseModel body.
     */
    @POST("https://www.app-server.example/appUserDesc/seeTaWechat2")
    Flowable<BaseEntity1<BaseBean>> lookwx(@Body BaseModel mode);

    //回复打招呼

    @POST("https://www.app-server.example/sayHello/replySayHello")
    Flowable<BaseEntity1> replySayhello(@Body BaseModel mode);

    /**
     * Same BaseModel body and raw envelope as replySayhello; only the path differs, so the caller
     * decides which reply endpoint applies.
     */
    @POST("https://www.app-server.example/sayHello/replySayHello2")
    Flowable<BaseEntity1> replySayhello2(@Body BaseModel mode);

    /**
     * Decodes HelloNumBean, the same type getdatePrice returns, so both price lookups can share
     * the code that reads the result.
     */
    @POST("https://www.app-server.example/timePrice/appGetSayHelloTimePrice")
    Flowable<BaseEntity1<HelloNumBean>> gethelloPrice(@Body BaseModel mode);

    /**
     * Shares the BaseModel body and HelloNumBean reply with gethelloPrice; only the endpoint path
     * tells the two price lookups apart.
     */
    @POST("https://www.app-server.example/timePrice/getDatePrice")
    Flowable<BaseEntity1<HelloNumBean>> getdatePrice(@Body BaseModel mode);

    /**
     * Despite the get prefix it posts a record and reads only the raw envelope; the values sent
     * are whatever the caller put into the BaseModel.
     */
    @POST("https://www.app-server.example/comeFromCount/addComeFromCount")
    Flowable<BaseEntity1> getcomeform(@Body BaseModel mode);

    /**
     * Uses the LocationInfo bean itself as the request body instead of a separate model, so every
     * field the bean holds is serialized into the request.
     */
    @POST("https://www.app-server.example/position/addPosition")
    Flowable<BaseEntity1> addpoint(@Body LocationInfo model);

    /**
     * Sends the wechat value with sign, token and userId as form fields. A null wechat is dropped
     * from the body rather than sent empty.
     */
    @POST("https://www.app-server.example/appUserDesc/setWechat")
    @FormUrlEncoded
    Flowable<BaseEntity1> setWX(@Field("sign") String sign,
                                @Field("token") String token,
                                @Field("userId") String userId,
                                @Field("wechat") String wechat);

    /**
     * Sets qq and wechat in one request; the fields are in alphabetical order and Retrofit writes
     * them in parameter order. Passing null for either leaves that field out of the body.
     */
    @POST("https://www.app-server.example/appUserDesc/setWechatAndQq")
    @FormUrlEncoded
    Flowable<BaseEntity1> setWXQQ(@Field("qq") String qq,
                                  @Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("userId") String userId,
                                  @Field("wechat") String wechat);

    /**
     * Sends wechatState as a String, so the caller formats the state value before calling. The
     * reply is the raw envelope.
     */
    @POST("https://www.app-server.example/appUserDesc/wechatPay")
    @FormUrlEncoded
    Flowable<BaseEntity1> setWXPay(@Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("userId") String userId,
                                   @Field("wechatState") String wechatState);


    /**
     * Sends hide as a String form field with the usual credentials; honeclick1 further down also
     * sends a field named hide, to a different endpoint.
     */
    @POST("https://www.app-server.example/appUserDesc/setHide")
    @FormUrlEncoded
    Flowable<BaseEntity1> sethide(@Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("userId") String userId,
                                  @Field("hide") String hide);


    /**
     * Balance is decoded into PriceBean, the same type getPriceData returns, so the caller must
     * read whichever fields of that bean this endpoint fills.
     */
    @FormUrlEncoded
    @POST("https://www.app-server.example/drawCash/getBalance")
    Flowable<BaseEntity1<PriceBean>> getBanlance(@Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);


    //支付宝留下
    @POST("https://www.app-server.example/indent/add")
    Flowable<ReqInfo<PayAli>> indentAddAli(@Body AddorderModel mode);


    //微信
    @POST("https://www.app-server.example/indent/add")
    Flowable<ReqInfo<PayWx>> indentAddWx(@Body AddorderModel mode);

    /**
     * indentAddAli, indentAddWx and this method all post an AddorderModel to the same endpoint and
     * differ only in the declared payload type of ReqInfo: PayAli, PayWx or String. The caller
     * chooses the method whose type matches the reply it expects for that order.
     */
    @POST("https://www.app-server.example/indent/add")
    Flowable<ReqInfo<String>> indentAddWx2(@Body AddorderModel mode);

    /**
     * Fetches a HomeBannerBean using form fields sign, token and userId; the popId later passed to
     * honeclick presumably comes from this reply, though nothing here links them.
     */
    @POST("https://www.app-server.example/noticePop/getPop")
    @FormUrlEncoded
    Flowable<BaseEntity1<HomeBannerBean>> getHomeTongzi(@Field("sign") String sign,
                                                        @Field("token") String token,
                                                        @Field("userId") String userId);


    /**
     * Reports a popup by its popId with the usual credentials and reads the raw envelope.
     * honeclick1 below posts to a sibling endpoint with a hide field instead of popId.
     */
    @POST("https://www.app-server.example/noticePop/addKonw")
    @FormUrlEncoded
    Flowable<BaseEntity1> honeclick(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("userId") String userId,
                                    @Field("popId") String popId);


    /**
     * Same credentials as honeclick but sends hide in place of popId, so the two calls take
     * different extra values despite their similar names.
     */
    @POST("https://www.app-server.example/noticePop/addNoKonw")
    @FormUrlEncoded
    Flowable<BaseEntity1> honeclick1(@Field("sign") String sign,
                                     @Field("token") String token,
                                     @Field("userId") String userId,
                                     @Field("hide") String hide);


    /**
     * Third way of loading MineInfoBean: a BaseModel body on the same endpoint path that getMyinfo
     * fills with form fields. The server sees JSON here and form data there.
     */
    @POST("https://www.app-server.example/appUser/myDetail")
    Flowable<BaseEntity1<MineInfoBean>> getMyinfo2(@Body BaseModel mode);


    //申请退款
    @POST("https://www.app-server.example/backMoney/add")
    @FormUrlEncoded
    Flowable<BaseEntity1> reFound(@Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("contentNum") String contentNum,
                                  @Field("kind") String kind,
                                  @Field("userId") String userId,
                                  @Field("mobile") String mobile,
                                  @Field("money") String money,
                                  @Field("name") String name,
                                  @Field("type") String type,
                                  @Field("backContent") String backContent,
                                  @Field("payImage1") String payImage1,
                                  @Field("payImage2") String payImage2,
                                  @Field("payImage3") String payImage3
    );

    /**
     * Sends a code field alongside the credentials; refreshOnlineTime2 below posts only the
     * credentials to a different endpoint, and both read the raw envelope.
     */
    @POST("https://www.app-server.example/appUser/active")
    @FormUrlEncoded
    Flowable<BaseEntity1> refreshOnlineTime(@Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("userId") String userId,
                                            @Field("code") String code);

    /**
     * Carries only sign, token and userId as form fields. Each subscription sends one request, so
     * repeated refreshes need repeated subscriptions.
     */
    @POST("https://www.app-server.example/appUserOnline/refresh")
    @FormUrlEncoded
    Flowable<BaseEntity1> refreshOnlineTime2(@Field("sign") String sign,
                                             @Field("token") String token,
                                             @Field("userId") String userId);


    /**
     * Decodes AppUserTime from a BaseModel body; like every call here it sends nothing until
     * subscribed.
     */
    @POST("https://www.app-server.example/sayHelloTime/userGetSayHelloTime")
    Flowable<BaseEntity1<AppUserTime>> getUserTimes(@Body BaseModel mode);
}
