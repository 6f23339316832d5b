package com.belraro.zdb.service;

import android.app.IntentService;
import android.content.Intent;

import com.belraro.zdb.http.Request;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.Network;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends queued requests once a network is available, then removes every one of them whether or not
 * it succeeded.
 */
public class OfflineService extends IntentService
{
  private static ArrayList<Request> offlineRequest = new ArrayList<>();

  public OfflineService()
  {
    super("OfflineService");
  }

  /**
   * Synchronized, but the drain in onHandleIntent iterates without this lock.
   */
  public static synchronized void addRequest(Request request)
  {
    if (offlineRequest == null)
      offlineRequest = new ArrayList<>();
    offlineRequest.add(request);
  }

  public String convert(String utfString)
  {
    StringBuilder builder = new StringBuilder();
    int pos = 0;
    while (true)
    {
      int index = utfString.indexOf("\\u", pos);
      if (index == -1)
      {
        builder.append(utfString.substring(pos));
        break;
      }
      builder.append(utfString.substring(pos, index));
      if (index + 5 < utfString.length())
      {
        pos = index + 6;
        builder.append((char)Integer.parseInt(utfString.substring(index + 2, pos), 16));
      }
      else
      {
        builder.append(utfString.substring(index));
        break;
      }
    }
    return builder.toString();
  }

  protected void onHandleIntent(Intent intent)
  {
    if (!Network.isNetworkConnected(this))
      return;
    Iterator<Request> iterator = offlineRequest.iterator();
    while (iterator.hasNext())
    {
      Request request = iterator.next();
      try
      {
        OkHttpClient client = new OkHttpClient();
        MultipartBuilder builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : request.urlParams.entrySet())
          builder.addFormDataPart(entry.getKey(), entry.getValue());
        // Every file part is sent as image/jpeg regardless of its real type.
        for (Map.Entry<String, Request.FileWrapper> fileEntry : request.fileParams.entrySet())
          builder.addFormDataPart(fileEntry.getKey(), fileEntry.getValue().file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), fileEntry.getValue().file));
        RequestBody body = builder.build();
        com.squareup.okhttp.Request okRequest = new com.squareup.okhttp.Request.Builder().url(request.url).post(body).tag(request.name).build();
        L.d("离线=>" + okRequest.urlString() + " $$$ " + okRequest.body().toString());
        L.d("离线=>" + okRequest.urlString() + request.urlParams + request.fileParams);
        Response response = client.newCall(okRequest).execute();
        if (response.isSuccessful())
        {
          String json = response.body().string();
          L.d(okRequest.tag().toString() + "->" + convert(json));
          BaseResp baseResp = JsonUtil.fromJson(json, BaseResp.class);
          // Local files are deleted only when the server replies with error -1.
          if ((baseResp != null) && (baseResp.getError() == -1))
          {
            for (Map.Entry<String, Request.FileWrapper> fileEntry : request.fileParams.entrySet())
              fileEntry.getValue().file.delete();
          }
        }
        else
        {
          L.d(okRequest.tag().toString() + "->" + response.code() + " :" + response.message());
        }
      }
      catch (IOException e)
      {
        // a failed request is dropped like a sent one
      }
      finally
      {
        // Removal happens in finally, so a request is never retried.
        iterator.remove();
      }
    }
  }
}
