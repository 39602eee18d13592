/*
 * Hosts a configurable web-based app list inside a fragment. On view creation it styles a toolbar
 * from AppWallConfig, then requests a JSON descriptor from the configured endpoint, passing the
 * host package name, version code and device manufacturer. A status of 1 makes the embedded X5 web
 * view load the page URL from the response; other outcomes show a toast, and the refresh control
 * repeats the request. Inside the page, market: and weixin: links are handed to external apps and
 * reported as events. Back navigation walks web history before finishing the activity, and pause,
 * resume and view destruction are forwarded to the web view.
 */
package com.bratalia.appwall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.NetWorkUtils
import com.dotools.utils.PackageUtils
import com.dotools.webview.x5.X5WebView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.bratalia.appwall.bean.AppWallBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class AppWallFragment : Fragment() {

    /**
     * These views are assigned only in onViewCreated, so getData, loadWeb and back must not run
     * before it or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var x5WebView: X5WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbarLayout: RelativeLayout
    private lateinit var title: TextView
    private lateinit var back: ImageView
    private lateinit var setting: ImageView
    private lateinit var refresh: TextView

    /**
     * The endpoint is read once from the config singleton when the fragment is constructed, so
     * later config changes do not reach an existing instance.
     */
    private val url = AppWallConfig.instance.url
    private val gson = Gson()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_wall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageName = requireActivity().packageName
        val version = PackageUtils.getVersionCode(requireActivity()).toString()
        
        x5WebView = view.findViewById(R.id.app_wall_x5)
        progressBar = view.findViewById(R.id.webview_progressbar)
        back = view.findViewById(R.id.app_wall_back)
        setting = view.findViewById(R.id.app_wall_setting)
        toolbarLayout = view.findViewById(R.id.app_wall_toolbar)
        // Color.parseColor throws IllegalArgumentException on a malformed config string, which
        // would abort view setup here.
        toolbarLayout.setBackgroundColor(Color.parseColor(AppWallConfig.instance.toolbarBgColor))
        refresh = view.findViewById(R.id.app_wall_refresh)
        refresh.setOnClickListener {
            val phoneName = Build.MANUFACTURER
            getData(phoneName, version, packageName)
        }
        title = view.findViewById(R.id.app_wall_title)
        title.setTextColor(Color.parseColor(AppWallConfig.instance.titleColor))
        title.text = AppWallConfig.instance.title
        if (AppWallConfig.instance.showBack) {
            back.visibility = View.VISIBLE
            back.setImageResource(AppWallConfig.instance.toolbarBackIconID)
            back.setOnClickListener { back() }
        } else {
            back.visibility = View.INVISIBLE
        }
        if (AppWallConfig.instance.showSetting) {
            setting.visibility = View.VISIBLE
            setting.setImageResource(AppWallConfig.instance.toolbarSettingIconID)
            // Starts the named activity inside the host package; if it is absent, the exception is
            // caught and only printed.
            setting.setOnClickListener {
                try {
                    val intent = Intent()
                    intent.setClassName(packageName, "com.idoabout.body.AboutActivity")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            setting.visibility = View.INVISIBLE
        }

        // The first request is made only when a network is available; otherwise just a toast is
        // shown and the refresh control keeps its layout visibility.
        if (NetWorkUtils.isNetworkAvaialble(requireActivity())) {
            val phoneName = Build.MANUFACTURER
            getData(phoneName, version, packageName)
        } else {
            Toast.makeText(requireActivity(), "网络连接错误", Toast.LENGTH_SHORT).show()
        }

        // 处理返回键
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    /**
     * Each call builds a fresh client with 20-second read, connect and write timeouts, no caching
     * and no retry. The query is plain concatenation onto url: package "a.b", version 12 and
     * manufacturer "X" append "bname=a.b&edition=12&cname=X".
     */
    private fun getData(phoneName: String, version: String, packageName: String) {
        try {
            val builder = OkHttpClient.Builder()
            builder.readTimeout(20, TimeUnit.SECONDS)
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.writeTimeout(20, TimeUnit.SECONDS)
            val encodeParam =
                "bname=" + packageName + "&edition=" + version +
                        "&cname=" + phoneName
            Log.e("AppWall", "cname:$phoneName version:$version packageName:$packageName")
            OkGo.get<String>(url + encodeParam)
                .cacheMode(CacheMode.NO_CACHE)
                .retryCount(0)
                .client(builder.build())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                        try {
                            // The response can arrive after the fragment is detached, when
                            // requireActivity would throw, so the result is dropped in that case.
                            if (!isAdded) return
                            val data = response?.body()
                            if (data != null) {
                                val bean = gson.fromJson(data, AppWallBean::class.java)
                                // Only status 1 counts as success; any other status shows the
                                // server's msg and exposes refresh so the user can retry.
                                if (bean.status == 1) {
                                    refresh.visibility = View.GONE
                                    loadWeb(bean)
                                } else {
                                    refresh.visibility = View.VISIBLE
                                    Toast.makeText(requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                refresh.visibility = View.VISIBLE
                                Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            refresh.visibility = View.VISIBLE
                            Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    }

                    // Unlike the failure paths in onSuccess, this only shows a toast and leaves
                    // the refresh control's visibility unchanged.
                    override fun onError(response: com.lzy.okgo.model.Response<String>) {
                        super.onError(response)
                        if (!isAdded) return
                        Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Clients are attached before loadUrl so the first page's progress and link handling go
     * through them; each successful refresh reattaches them and reloads.
     */
    private fun loadWeb(data: AppWallBean) {
        x5WebView.webViewClient = MyWebViewClient()
        x5WebView.webChromeClient = MyWebChromeClient()
        x5WebView.loadUrl(data.data.url)
    }

    /**
     * Shared by the toolbar button and the system back callback: it steps back through web history
     * first and finishes the whole host activity only when there is none.
     */
    private fun back() {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack()
        } else {
            requireActivity().finish()
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            view.canGoBack()
        }

        /**
         * Links with market: or weixin: schemes are opened by an external app through ACTION_VIEW,
         * and true stops the web view from loading them. NEW_TASK is set on the intent. The click
         * event with the URL is logged only after startActivity succeeds; if no app handles the
         * link, the exception is caught and the URL falls through to default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            try {
                if (url != null && (url.startsWith("market:") || url.startsWith("weixin:"))) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uri = Uri.parse(url)
                    intent.data = uri
                    startActivity(intent)
                    val map = HashMap<String, String>()
                    map["url"] = url.toString()
                    UMPostUtils.onEventMap(requireActivity().applicationContext, "in_app_wall_click", map)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * At 100 the bar is hidden; any lower value shows it again and sets its progress, so a new
         * navigation brings the bar back.
         */
        override fun onProgressChanged(webView: WebView, progress: Int) {
            super.onProgressChanged(webView, progress)
            if (progress == 100) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progress
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed with its view, before the fragment's own teardown.
        x5WebView.destroy()
        super.onDestroyView()
    }

    /**
     * Pausing and resuming the web view together with the fragment stops page activity while the
     * fragment is not in the foreground.
     */
    override fun onPause() {
        x5WebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        x5WebView.onResume()
        super.onResume()
    }
}
