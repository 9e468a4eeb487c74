/*
 * Declares a Retrofit interface for three JSON POST endpoints that register a device, upload push
 * rules in a batch and delete one rule. Each method returns a Call whose body is wrapped in
 * ApiResponse.
 */
package net.ellazo

import app.network2.ApiResponse
import app.push.model.DeletePushRequest
import app.push.model.RefreshTokenRequest
import app.push.model.RefreshTokenResponse
import app.push.model.RegisterPushRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 功能描述:网络接口
 */
interface SyncApi {

    /**
     * 注册设备
     *
     */
    @Headers(
        "Content-Type:application/json;charset=UTF-8"
    )
    /**
     * Sends a RefreshTokenRequest body and expects a RefreshTokenResponse inside the ApiResponse
     * wrapper.
     */
    @POST("device/add")
    fun addDevice(@Body registerInfo: RefreshTokenRequest): Call<ApiResponse<RefreshTokenResponse>>


    /**
     * 上传推送规则
     *
     */
    @Headers(
        "Content-Type:application/json;charset=UTF-8"
    )
    @POST("rule/batch_add")
    fun batchAddRules(@Body registerInfo: RegisterPushRequest): Call<ApiResponse<String>>

    /**
     * 删除指定的推送
     *
     */
    @Headers(
        "Content-Type:application/json;charset=UTF-8"
    )
    @POST("rule/delete")
    fun deleteRule(@Body request: DeletePushRequest): Call<ApiResponse<String>>


}
