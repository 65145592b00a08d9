/*
 * Wraps the app's server endpoints as static, fire-and-forget calls; the class holds no state, so
 * the methods can be called in any order. Every method builds a body (a string-keyed map, a
 * request entity passed through unchanged, an empty Object, or OkHttp multipart parts), gets the
 * service from the HttpRequestManager singleton, sends it to either an ApiPaths constant or a
 * literal path, and enqueues the call. Each call is wrapped in a ResultCallback built from the
 * caller's RequestCallback and LifecycleOwner. Its type argument is BaseRequestEntity<T>, where T
 * matches the RequestCallback's type. Results only ever arrive through that callback, after the
 * method has returned.
 */
package com.braberio.buysome.api;

import androidx.lifecycle.LifecycleOwner;

import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.MyEarningsEntity;
import com.braberio.buysome.entity.SortTypeEntity;
import com.braberio.buysome.entity.request.BindThirdPartyAccountReqEntity;
import com.braberio.buysome.entity.request.CollectFootprintReqEntity;
import com.braberio.buysome.entity.request.CommodityReqEntity;
import com.braberio.buysome.entity.request.DeleteCollectFootprintReqEntity;
import com.braberio.buysome.entity.request.ExtractMoneyReqEntity;
import com.braberio.buysome.entity.request.InvitationCodeReqEntity;
import com.braberio.buysome.entity.request.LoginPhoneReqEntity;
import com.braberio.buysome.entity.request.ModifyPersonalInformationReqEntity;
import com.braberio.buysome.entity.request.MyOrderListReqEntity;
import com.braberio.buysome.entity.result.ActivityLinkResEntity;
import com.braberio.buysome.entity.result.BusinessCooperationResEntity;
import com.braberio.buysome.entity.result.CollectFootprintResEntity;
import com.braberio.buysome.entity.result.CommerceAcademyCategoryResEntity;
import com.braberio.buysome.entity.result.CommodityCategoriesResEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.entity.result.CommodityTypeResEntity;
import com.braberio.buysome.entity.result.CouponElmEntity;
import com.braberio.buysome.entity.result.CouponMeituanEntity;
import com.braberio.buysome.entity.result.CustomerServiceInformationResEntity;
import com.braberio.buysome.entity.result.ExtractMoneyListResEntity;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.buysome.entity.result.ExtractRecordResEntity;
import com.braberio.buysome.entity.result.FanDetailsResEntity;
import com.braberio.buysome.entity.result.GoodArticleClassifyResEntity;
import com.braberio.buysome.entity.result.GoodArticleResEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.buysome.entity.result.InvitationCodeResEntity;
import com.braberio.buysome.entity.result.InviteFriendsResEntity;
import com.braberio.buysome.entity.result.LoginPhoneResEntity;
import com.braberio.buysome.entity.result.ModifyHeadPortraitResEntity;
import com.braberio.buysome.entity.result.MyOrderListResEntity;
import com.braberio.buysome.entity.result.MyTeamDataResEntity;
import com.braberio.buysome.entity.result.MyTeamSearchDataResEntity;
import com.braberio.buysome.entity.result.OpenScreenAdvertisingResEntity;
import com.braberio.buysome.entity.result.OrderFormRetrieveInformationResEntity;
import com.braberio.buysome.entity.result.PersonalInformationResEntity;
import com.braberio.buysome.entity.result.PreferentialShareLinkEntity;
import com.braberio.buysome.entity.result.SearchHistoryResEntity;
import com.braberio.buysome.entity.result.ThirdPartAccountResEntity;
import com.braberio.buysome.entity.result.UserInformationResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;
import com.braberio.buysome.entity.result.WxLogInResEntity;
import com.braberio.network.HttpRequestManager;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every method here takes the RequestCallback and LifecycleOwner last and returns void. So a
 * caller changing a request only has to edit the body construction and the path, while the
 * response type is fixed by the pair of generic types on the callback and on the ResultCallback.
 */
public class ApiRequests {

    /**
     * Sends a single-field map with the number under the key mobile. The reply is reported as an
     * untyped Object, so callers can only react to success or failure, not read a typed payload.
     */
    public static void sendSmsCode(String mobile, RequestCallback<Object> callback, LifecycleOwner owner) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("mobile", mobile);
        // The empty braces make an anonymous subclass of ResultCallback, so the full generic type
        // BaseRequestEntity<Object> is kept in that subclass's superclass signature and can be
        // read by reflection at run time; the same pattern repeats in every method below.
        HttpRequestManager.getInstance().getService().post(ApiPaths.smsCode, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * The value passed in as mobile is sent under the key wxNumber to ApiPaths.updateWxNumber, so
     * whatever string the caller supplies is what the server stores for that key.
     */
    public static void queryWxNumber(String mobile, RequestCallback<Object> callback, LifecycleOwner owner) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("wxNumber", mobile);
        HttpRequestManager.getInstance().getService().post(ApiPaths.updateWxNumber, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * Same body as sendSmsCode plus a suffix entry, sent to ApiPaths.smsCodes instead of
     * ApiPaths.smsCode; both values go in as given, including null.
     */
    public static void sendSmsCodeWithSuffix(String mobile, String suffix, RequestCallback<Object> callback, LifecycleOwner owner) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("mobile", mobile);
        requestBody.put("suffix", suffix);
        HttpRequestManager.getInstance().getService().post(ApiPaths.smsCodes, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * The weChatNo argument is sent under the key code to ApiPaths.codeLogin, and the reply is
     * decoded as a WxLogInResEntity.
     */
    public static void wxLogin(String weChatNo, RequestCallback<WxLogInResEntity> callback, LifecycleOwner owner) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("code", weChatNo);
        HttpRequestManager.getInstance().getService().post(ApiPaths.codeLogin, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<WxLogInResEntity>>(callback, owner) {
                });
    }

    /**
     * Fills a LoginPhoneReqEntity from the three inputs rather than a map, so field names on the
     * wire are decided by that entity class.
     */
    public static void loginByPhone(String phone, String code, int inviteCode, RequestCallback<LoginPhoneResEntity> callback, LifecycleOwner owner) {
        LoginPhoneReqEntity reqEntity = new LoginPhoneReqEntity();
        reqEntity.setMobile(phone);
        // Zero means no invite code: inviteCode 0 stores null as the third id, while for example
        // 52013 is boxed and stored as 52013.
        reqEntity.setThirdId(inviteCode == 0 ? null : inviteCode);
        reqEntity.setVerifyCode(code);
        HttpRequestManager.getInstance().getService().post(ApiPaths.mobileLogin, reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<LoginPhoneResEntity>>(callback, owner) {
                });
    }

    /**
     * Both arguments are strings and are copied into an InvitationCodeReqEntity unchanged before
     * posting to ApiPaths.bindUser.
     */
    public static void bindInvitationCode(String mobile, String invitationCode, RequestCallback<InvitationCodeResEntity> callback, LifecycleOwner owner) {
        InvitationCodeReqEntity reqEntity = new InvitationCodeReqEntity();
        reqEntity.setMobile(mobile);
        reqEntity.setInviteCode(invitationCode);
        HttpRequestManager.getInstance().getService().post(ApiPaths.bindUser, reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<InvitationCodeResEntity>>(callback, owner) {
                });
    }

    /**
     * The map is typed Map<Object, Object> but only ever holds the one String key platformType.
     */
    public static void getCommodityTypes(String platformType, RequestCallback<List<CommodityTypeResEntity>> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("platformType", platformType);
        HttpRequestManager.getInstance().getService().post(ApiPaths.commodityCats, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<List<CommodityTypeResEntity>>>(callback, owner) {
                });
    }

    /**
     * The caller-built CommodityReqEntity is posted as is, so paging and filter fields must
     * already be set on it.
     */
    public static void getHomeCommodities(CommodityReqEntity reqEntity, RequestCallback<HomeCommodityResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.searchBasic, reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<HomeCommodityResEntity>>(callback, owner) {
                });
    }

    /**
     * Wraps the platform type in the nested SortTypeEntity.Req and expects a list of
     * SortTypeEntity.Res back.
     */
    public static void getSortTypes(String platformType, RequestCallback<List<SortTypeEntity.Res>> callback, LifecycleOwner owner) {
        SortTypeEntity.Req reqEntity = new SortTypeEntity.Req();
        reqEntity.setPlatformType(platformType);
        HttpRequestManager.getInstance().getService().post(ApiPaths.sorts, reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<List<SortTypeEntity.Res>>>(callback, owner) {
                });
    }

    /**
     * Sends an empty map as the body; the server has to work out whose history to return from
     * something other than the body.
     */
    public static void getSearchHistory(RequestCallback<SearchHistoryResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.searchKey, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<SearchHistoryResEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body; the reply is a plain list of strings sent to ApiPaths.dataokeSearchKeyword.
     */
    public static void getHotKeywords(RequestCallback<List<String>> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.dataokeSearchKeyword, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<List<String>>>(callback, owner) {
                });
    }

    /**
     * Posts a bare new Object() as the body to ApiPaths.clearSearchKey and reports an untyped
     * Object result.
     */
    public static void getSettings(RequestCallback<Object> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.clearSearchKey, new Object())
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * Uses a bare new Object() body, like getSettings, and decodes a list of
     * CommodityCategoriesResEntity.
     */
    public static void getCommodityCategories(RequestCallback<List<CommodityCategoriesResEntity>> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.categoryList, new Object())
                .enqueue(new ResultCallback<BaseRequestEntity<List<CommodityCategoriesResEntity>>>(callback, owner) {
                });
    }

    /**
     * Empty map body to ApiPaths.mine, decoded as UserInformationResEntity.
     */
    public static void getUserInformation(RequestCallback<UserInformationResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.mine, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<UserInformationResEntity>>(callback, owner) {
                });
    }

    /**
     * The list item entity itself is the request body. This is the only method here that passes a
     * third argument, false, to the ResultCallback constructor.
     */
    public static void getCommodityDetail(CommodityListItemEntity entity, RequestCallback<CommodityDetailResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.commodityDetail, entity)
                .enqueue(new ResultCallback<BaseRequestEntity<CommodityDetailResEntity>>(callback, owner, false) {
                });
    }

    /**
     * Posts the whole detail entity previously received from getCommodityDetail back to
     * ApiPaths.collectCommodity, with an untyped Object result.
     */
    public static void reportCommodity(CommodityDetailResEntity entity, RequestCallback<Object> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.collectCommodity, entity)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * Reuses the detail entity as the request body; the reply carries the
     * CommodityThirdPartUrlResEntity fields.
     */
    public static void getThirdPartyUrl(CommodityDetailResEntity entity, RequestCallback<CommodityThirdPartUrlResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.commodityJumpLink, entity)
                .enqueue(new ResultCallback<BaseRequestEntity<CommodityThirdPartUrlResEntity>>(callback, owner) {
                });
    }

    /**
     * Same detail entity as body, posted to ApiPaths.shareCommodity and decoded as
     * CommodityShareResEntity.
     */
    public static void getCommodityShare(CommodityDetailResEntity entity, RequestCallback<CommodityShareResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.shareCommodity, entity)
                .enqueue(new ResultCallback<BaseRequestEntity<CommodityShareResEntity>>(callback, owner) {
                });
    }

    /**
     * The parameter is a category result entity used as the request, so whatever fields it holds
     * are sent; the reply is a list of the same type.
     */
    public static void getAcademyArticleCategories(CommerceAcademyCategoryResEntity pid, RequestCallback<List<CommerceAcademyCategoryResEntity>> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.businessArticles, pid)
                .enqueue(new ResultCallback<BaseRequestEntity<List<CommerceAcademyCategoryResEntity>>>(callback, owner) {
                });
    }

    /**
     * Posts one article item to ApiPaths.insertReadNumber and ignores the typed payload by
     * reporting Object.
     */
    public static void recordArticleView(CommerceAcademyCategoryResEntity.ArticleItem entity, RequestCallback<Object> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(ApiPaths.insertReadNumber, entity)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as PersonalInformationResEntity.
     */
    public static void getPersonalInformation(RequestCallback<PersonalInformationResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.userInfo, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<PersonalInformationResEntity>>(callback, owner) {
                });
    }

    /**
     * Treats the argument as a local file path and sends that file as a one-part multipart upload.
     */
    public static void uploadHeadPortrait(String headPortraitUrl, RequestCallback<List<ModifyHeadPortraitResEntity>> callback, LifecycleOwner owner) {
        File file = new File(headPortraitUrl);
        // The form part's filename is only the last path segment: "/storage/pics/me.jpg" gives
        // "me.jpg".
        String signStr = file.getName();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads the file only when the body is written, so a path that does not exist fails
        // during sending, inside the enqueued call, rather than here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name files is fixed, so exactly one part named files is sent.
        builder.addFormDataPart("files", signStr, body);
        // Only the parts of the built body are kept, because uploadFiles takes a part list rather
        // than a complete MultipartBody.
        List<MultipartBody.Part> parts = builder.build().parts();
        HttpRequestManager.getInstance().getService().uploadFiles(ApiPaths.updateHeadPortrait, parts)
                .enqueue(new ResultCallback<BaseRequestEntity<List<ModifyHeadPortraitResEntity>>>(callback, owner) {
                });

    }

    /**
     * Posts the caller's entity to the literal path user/update/info rather than an ApiPaths
     * constant.
     */
    public static void updatePersonalInformation(ModifyPersonalInformationReqEntity reqEntity, RequestCallback<Object> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("user/update/info", reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });

    }

    /**
     * Uploads the feedback text plus image files in one multipart request, with the text carried
     * in a separate map passed alongside the parts.
     */
    public static void submitFeedback(String feedbackContent, List<LocalMedia> localMedias, RequestCallback<Object> callback, LifecycleOwner owner) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("feedbackContent", feedbackContent);
        List<MultipartBody.Part> parts = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Part names follow the list position: entries [a, b, plus] give file1 and file2, and the
        // loop stops at the third entry.
        for (int i = 0; i < localMedias.size(); i++) {
            // nothing from the "加号" (plus sign) entry on is uploaded
            if (localMedias.get(i).getFileName().equals("加号")) {
                break;
            } else {
                String path;
                // The compressed copy is used whenever one exists; only when getCompressPath
                // returns null is the original path used.
                if (localMedias.get(i).getCompressPath() == null) {
                    path = localMedias.get(i).getOriginalPath();
                } else {
                    path = localMedias.get(i).getCompressPath();
                }
                File file = new File(path);
                String signStr = file.getName();
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart(("file" + (i + 1)), signStr, body);
            }
        }
        // OkHttp's MultipartBody.Builder.build throws when no part was added, which happens for an
        // empty list or when the first entry is the plus entry.
        try {
            parts = builder.build().parts();
        } catch (Exception e) {
            // In that no-file case a single form part with empty name and empty value is sent
            // instead, so the text-only feedback still goes out with a non-empty part list.
            parts.add(MultipartBody.Part.createFormData("", ""));
        }
        // The map holding feedbackContent is the third argument, sent next to the file parts
        // rather than inside them.
        HttpRequestManager.getInstance().getService().uploadFilesWithQuery(ApiPaths.feedback, parts, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as CustomerServiceInformationResEntity.
     */
    public static void getCustomerServiceInfo(RequestCallback<CustomerServiceInformationResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.customerService, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<CustomerServiceInformationResEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as BusinessCooperationResEntity.
     */
    public static void getBusinessCooperation(RequestCallback<BusinessCooperationResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post(ApiPaths.businessCooperation, requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<BusinessCooperationResEntity>>(callback, owner) {
                });
    }

    /**
     * The caller's query entity goes as is to the literal path v1/collect/search.
     */
    public static void searchCollectFootprints(CollectFootprintReqEntity entity, RequestCallback<CollectFootprintResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("v1/collect/search", entity)
                .enqueue(new ResultCallback<BaseRequestEntity<CollectFootprintResEntity>>(callback, owner) {
                });
    }

    /**
     * Posts the deletion entity to collect/delete and reports only an untyped Object.
     */
    public static void deleteCollectFootprints(DeleteCollectFootprintReqEntity entity, RequestCallback<Object> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("collect/delete", entity)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }


    /**
     * The result is declared as a TreeMap<String, String>, whose iteration follows ascending
     * String order of the keys, for example "2023-01" before "2023-02".
     */
    public static void getMyProfitDate(RequestCallback<TreeMap<String, String>> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("predict/myProfitDate", new Object())
                .enqueue(new ResultCallback<BaseRequestEntity<TreeMap<String, String>>>(callback, owner) {
                });
    }

    /**
     * The date type string is the only field set on MyEarningsEntity.Req before posting.
     */
    public static void getMyProfitList(String dateTypeStr, RequestCallback<MyEarningsEntity.Res> callback, LifecycleOwner owner) {
        MyEarningsEntity.Req entity = new MyEarningsEntity.Req();
        entity.setDateType(dateTypeStr);
        HttpRequestManager.getInstance().getService().post("predict/myProfitList", entity)
                .enqueue(new ResultCallback<BaseRequestEntity<MyEarningsEntity.Res>>(callback, owner) {
                });
    }

    /**
     * Bare new Object() body; the reply is a ThirdPartAccountResEntity.
     */
    public static void getThirdPartyAccount(RequestCallback<ThirdPartAccountResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("withdraw/queryAuthThirdParty", new Object())
                .enqueue(new ResultCallback<BaseRequestEntity<ThirdPartAccountResEntity>>(callback, owner) {
                });
    }

    /**
     * The parameter order here differs from the constructor order below, so a new parameter must
     * be placed by the constructor's order, not this signature's.
     */
    public static void bindThirdPartyAccount(String cardNum,
                                             String cardNumName,
                                             String iconUrl,
                                             String type,
                                             String userNum,
                                             RequestCallback<ThirdPartAccountResEntity> callback,
                                             LifecycleOwner owner) {
        // Constructor order is cardNum, userNum, type, iconUrl, cardNumName; swapping any two
        // strings compiles but sends the wrong values.
        BindThirdPartyAccountReqEntity entity = new BindThirdPartyAccountReqEntity(cardNum, userNum, type, iconUrl, cardNumName);
        HttpRequestManager.getInstance().getService().post("withdraw/insertAuthThirdParty", entity)
                .enqueue(new ResultCallback<BaseRequestEntity<ThirdPartAccountResEntity>>(callback, owner) {
                });
    }

    /**
     * Both values go straight into ExtractMoneyReqEntity in the order type, then withDrawNum.
     */
    public static void thirdPartyWithdraw(String type, String withDrawNum, RequestCallback<Object> callback, LifecycleOwner owner) {
        ExtractMoneyReqEntity entity = new ExtractMoneyReqEntity(type, withDrawNum);
        HttpRequestManager.getInstance().getService().post("withdraw/thirdPartyPay", entity)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * The page size is fixed at 10, so page currentPage covers items (currentPage - 1) * 10 + 1 to
     * currentPage * 10 if pages start at 1.
     */
    public static void getWithdrawList(int currentPage, String type, RequestCallback<List<ExtractMoneyListResEntity>> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("currentPage", currentPage);
        requestBody.put("pageSize", 10);
        // The type argument is sent under the key startDate.
        requestBody.put("startDate", type);
        HttpRequestManager.getInstance().getService().post("withdraw/queryWithdrawInfo", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<List<ExtractMoneyListResEntity>>>(callback, owner) {
                });
    }

    /**
     * Only withDrawNum is sent, to the literal path v1/withdraw/queryWithdrawDetails.
     */
    public static void getWithdrawDetail(String withDrawNum, RequestCallback<ExtractMoneyRecordDetaiResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("withDrawNum", withDrawNum);
        HttpRequestManager.getInstance().getService().post("v1/withdraw/queryWithdrawDetails", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<ExtractMoneyRecordDetaiResEntity>>(callback, owner) {
                });
    }

    /**
     * All five query values are sent under keys matching their parameter names; here, unlike the
     * withdraw and team lists, the caller chooses pageSize.
     */
    public static void getProfitBillDetails(int currentPage, String ecType, String infoType, int pageSize, String startTime, RequestCallback<ExtractRecordResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("currentPage", currentPage);
        requestBody.put("ecType", ecType);
        requestBody.put("infoType", infoType);
        requestBody.put("pageSize", pageSize);
        requestBody.put("startTime", startTime);
        HttpRequestManager.getInstance().getService().post("predict/myProfitBillDetails", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<ExtractRecordResEntity>>(callback, owner) {
                });
    }

    /**
     * Builds the team list query with a fixed page size of 10 and an optional level filter.
     */
    public static void getMyTeamData(int currentPage, int type, int sortType, int userLevel, RequestCallback<MyTeamDataResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("currentPage", currentPage);
        requestBody.put("type", type);
        // Zero means no level filter: userLevel 0 leaves the key out entirely, while userLevel 2
        // adds userLevel=2.
        if (userLevel != 0) {
            requestBody.put("userLevel", userLevel);
        }
        requestBody.put("pageSize", 10);
        requestBody.put("sortType", sortType);
        HttpRequestManager.getInstance().getService().post("v2/team", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<MyTeamDataResEntity>>(callback, owner) {
                });
    }

    /**
     * Fixed page size of 10; all five caller values are sent, including searchWords even when null
     * or empty.
     */
    public static void searchTeamFans(int type, int currentPage, int searchType, String searchWords, RequestCallback<MyTeamSearchDataResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("currentPage", currentPage);
        requestBody.put("pageSize", 10);
        requestBody.put("type", type);
        requestBody.put("searchType", searchType);
        requestBody.put("searchWords", searchWords);
        HttpRequestManager.getInstance().getService().post("v2/team/searchFansInfo", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<MyTeamSearchDataResEntity>>(callback, owner) {
                });
    }

    /**
     * Sends the three identifiers under keys equal to their parameter names and decodes the reply
     * as MyTeamDataResEntity.
     */
    public static void updateTeamRemark(String fansUserNum, String remarkName, String userNum, RequestCallback<MyTeamDataResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("fansUserNum", fansUserNum);
        requestBody.put("remarkName", remarkName);
        requestBody.put("userNum", userNum);
        HttpRequestManager.getInstance().getService().post("team/updateRemark", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<MyTeamDataResEntity>>(callback, owner) {
                });
    }

    /**
     * Sends fansUserNum and userNum and decodes a FanDetailsResEntity.
     */
    public static void getFanDetails(String fansUserNum, String userNum, RequestCallback<FanDetailsResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("fansUserNum", fansUserNum);
        requestBody.put("userNum", userNum);
        HttpRequestManager.getInstance().getService().post("team/getFansDetail", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<FanDetailsResEntity>>(callback, owner) {
                });
    }

    /**
     * Overwrites pageSize on the caller's own entity before sending, so the caller's object keeps
     * pageSize 10 afterwards.
     */
    public static void getMyOrderList(MyOrderListReqEntity reqEntity, RequestCallback<MyOrderListResEntity> callback, LifecycleOwner owner) {
        reqEntity.setPageSize(10);
        HttpRequestManager.getInstance().getService().post("order/findOrderInfo", reqEntity)
                .enqueue(new ResultCallback<BaseRequestEntity<MyOrderListResEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as a list of GoodArticleClassifyResEntity.
     */
    public static void getGoodArticleClassifies(RequestCallback<List<GoodArticleClassifyResEntity>> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        HttpRequestManager.getInstance().getService().post("v2/community/goodThingsArticleTreeList", params)
                .enqueue(new ResultCallback<BaseRequestEntity<List<GoodArticleClassifyResEntity>>>(callback, owner) {
                });
    }

    /**
     * Exactly one of the keys type or subType is sent, chosen by the flag, together with paging
     * values.
     */
    public static void getGoodArticles(int type, boolean isMainType, int pageSize, int currentPage, RequestCallback<GoodArticleResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("currentPage", currentPage);
        requestBody.put("pageSize", pageSize);
        // For type 5, isMainType true sends type=5, while false sends subType=5 and no type key.
        requestBody.put(isMainType ? "type" : "subType", type);
        HttpRequestManager.getInstance().getService().post("v2/community/goodThingsArticles", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<GoodArticleResEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as InviteFriendsResEntity.
     */
    public static void getInvitePosters(RequestCallback<InviteFriendsResEntity> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        HttpRequestManager.getInstance().getService().post("v2/businessBanner/posterList", params)
                .enqueue(new ResultCallback<BaseRequestEntity<InviteFriendsResEntity>>(callback, owner) {
                });
    }

    /**
     * The clipboard text is sent under the key content, and a single list item entity comes back.
     */
    public static void searchClipboardCommodity(String clipboard, RequestCallback<CommodityListItemEntity> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", clipboard);
        HttpRequestManager.getInstance().getService().post("v1/clipboard/search", params)
                .enqueue(new ResultCallback<BaseRequestEntity<CommodityListItemEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as CouponMeituanEntity.
     */
    public static void getMeituanCoupon(RequestCallback<CouponMeituanEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("v2/mt/getLink", new HashMap<>())
                .enqueue(new ResultCallback<BaseRequestEntity<CouponMeituanEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body to v2/ele/getLink, decoded as CouponElmEntity.
     */
    public static void getElmCoupon(RequestCallback<CouponElmEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post("v2/ele/getLink", new HashMap<>())
                .enqueue(new ResultCallback<BaseRequestEntity<CouponElmEntity>>(callback, owner) {
                });
    }

    /**
     * Same empty body and CouponElmEntity result type as getElmCoupon, but sent to the auth path.
     */
    public static void getElmAuth(RequestCallback<CouponElmEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().post(" v2/ele/auth", new HashMap<>())
                .enqueue(new ResultCallback<BaseRequestEntity<CouponElmEntity>>(callback, owner) {
                });
    }

    /**
     * Unlike the other methods, the caller supplies the full target url, sent through postToUrl
     * with an empty map and a fixed string third argument.
     */
    public static void getActivityLink(String url, RequestCallback<ActivityLinkResEntity> callback, LifecycleOwner owner) {
        HttpRequestManager.getInstance().getService().postToUrl(url, new HashMap<>(), "220216000")
                .enqueue(new ResultCallback<BaseRequestEntity<ActivityLinkResEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body; only success or failure of the Object result is meaningful to the caller.
     */
    public static void judgeAuthorized(RequestCallback<Object> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        HttpRequestManager.getInstance().getService().post("v1/user/judgeIfAuthorized", params)
                .enqueue(new ResultCallback<BaseRequestEntity<Object>>(callback, owner) {
                });
    }

    /**
     * The int flag is sent under promotionType and the activity id under appActivityId.
     */
    public static void genPreferentialShareLink(String activityId, int isActivity, RequestCallback<PreferentialShareLinkEntity> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appActivityId", activityId);
        params.put("promotionType", isActivity);
        HttpRequestManager.getInstance().getService().post(" v1/activity/page/genLinkOrCommand", params)
                .enqueue(new ResultCallback<BaseRequestEntity<PreferentialShareLinkEntity>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as UserUpgradeInformationEntity.
     */
    public static void getUserUpgradeInfo(RequestCallback<UserUpgradeInformationEntity> callback, LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        HttpRequestManager.getInstance().getService().post("v1/user/levelInfo", params)
                .enqueue(new ResultCallback<BaseRequestEntity<UserUpgradeInformationEntity>>(callback, owner) {
                });
    }


    /**
     * The outTradeNo argument is sent under the key unionOrderId.
     */
    public static void searchMissingOrder(String outTradeNo, RequestCallback<OrderFormRetrieveInformationResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("unionOrderId", outTradeNo);
        HttpRequestManager.getInstance().getService().post("v1/order/searchAtMissing", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<OrderFormRetrieveInformationResEntity>>(callback, owner) {
                });
    }

    /**
     * Same single-key body as searchMissingOrder, but the reply payload is decoded as a String.
     */
    public static void retrieveMissingOrder(String unionOrderId, RequestCallback<String> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        requestBody.put("unionOrderId", unionOrderId);
        HttpRequestManager.getInstance().getService().post("v1/order/retrieveMissingOrder", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<String>>(callback, owner) {
                });
    }

    /**
     * Empty map body, decoded as OpenScreenAdvertisingResEntity.
     */
    public static void getOpenScreenAd(RequestCallback<OpenScreenAdvertisingResEntity> callback, LifecycleOwner owner) {
        Map<Object, Object> requestBody = new HashMap<>();
        HttpRequestManager.getInstance().getService().post("v1/app/boot-ad/fetchValidOne", requestBody)
                .enqueue(new ResultCallback<BaseRequestEntity<OpenScreenAdvertisingResEntity>>(callback, owner) {
                });
    }
}
