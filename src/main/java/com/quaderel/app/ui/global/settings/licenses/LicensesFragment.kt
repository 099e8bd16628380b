package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import analytics.AppAnalytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag

import app.navigation.directions.ViewIds

import pl.icevents.events.R

class LicensesFragment : Fragment() {

    /**
     * Returns the same ViewTag object on every call, so the timer and the screen-display log in
     * onAttach are reported under one tag.
     */
    private fun getViewTag(): ViewTag.LicensesViewTag = ViewTag.LicensesViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent before that
        // add.
        return inflater.inflate(R.layout.fragment_licenses, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has returned the view, so the view!! lookups in populateLicenses
        // have a view to search.
        populateLicenses()
    }

    private fun populateLicenses() {
        view!!.findViewById<LicenseView>(ViewIds.license_jitsi).run {
            setTitle("Jitsi:")
            setHeader("Copyright 2018-present 8x8, Inc.")
            // Loads the shared Apache text from string resources; the description setters
            // overwrite one another, so only the last one called in a block is shown.
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_dagger).run {
            setTitle("Dagger 2:")
            setHeader("Copyright 2012 The Dagger Authors")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_okhttp).run {
            setTitle("OkHttp:")
            setHeader("Copyright 2016 Square, Inc.")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_retrofit).run {
            setTitle("Retrofit:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_gson).run {
            setTitle("GSON:")
            setHeader("Copyright 2008 Google Inc.")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_ah_bottom_navigation).run {
            setTitle("AHBottomNavigation:")
            // The embedded newline splits this header across two lines in the text view.
            setHeader("AHBottomNavigation library for Android\nCopyright (c) 2018 Alex Doe (http://profile.example/alexdoe).")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_crashlytics).run {
            setTitle("Crashlytics:")
            setHeader("Copyright (c) 2008 Logical Awesome, LLC")
            // Uses the MIT resource text in place of the Apache text; the other MIT entries below
            // use the same call.
            setMitLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_download_progress_bar).run {
            setTitle("DownloadProgressBar:")
            setHeader("Copyright 2015 Sam Roe")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_easy_permissions).run {
            setTitle("Easy Permissions:")
            // The string starts with a tab character, so this header is shown with leading
            // whitespace, unlike the others.
            setHeader("\tCopyright 2017 Google")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_facebook_sdk).run {
            setTitle("Facebook SDK:")
            setHeader("Copyright (c) 2014-present, Facebook, Inc. All rights reserved.")
            // This notice is neither of the two bundled resources, so the full text is passed in
            // as a literal. It is built from concatenated pieces, and the explicit newline
            // characters keep its line breaks.
            setCustomDescription(
                "You are hereby granted a non-exclusive, worldwide, royalty-free license to use,\n" +
                        "copy, modify, and distribute this software in source code or binary form for use\n" +
                        "in connection with the web services and APIs provided by Facebook.\n" +
                        "\n" +
                        "As with any software that integrates with the Facebook platform, your use of\n" +
                        "this software is subject to the Facebook Developer Principles and Policies\n" +
                        "[http://developers.facebook.com/policy/]. This copyright notice shall be\n" +
                        "included in all copies or substantial portions of the software.\n" +
                        "\n" +
                        "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR\n" +
                        "IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS\n" +
                        "FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR\n" +
                        "COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER\n" +
                        "IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN\n" +
                        "CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE."
            )
        }

        view!!.findViewById<LicenseView>(ViewIds.license_google_vision).run {
            setTitle("Google Vision:")
            setHeader("Copyright 2015 Google, Inc. All Rights Reserved.")
            // Most pieces here end with a space instead of a newline, so the text view wraps those
            // sentences itself; only the blank lines around the link are forced.
            setCustomDescription(
                "Licensed to the Apache Software Foundation (ASF) under one or more contributor " +
                        "license agreements. See the NOTICE file distributed with " +
                        "this work for additional information regarding copyright ownership. " +
                        "The ASF licenses this file to you under the Apache License, Version 2.0 " +
                        "(the \"License\"); you may not use this file except in compliance with " +
                        "the License. You may obtain a copy of the License at\n" +
                        "\n" +
                        "http://www.apache.org/licenses/LICENSE-2.0\n" +
                        "\n" +
                        "Unless required by applicable law or agreed to in writing, software " +
                        "distributed under the License is distributed on an \"AS IS\" BASIS, " +
                        "WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. " +
                        "See the License for the specific language governing permissions and " +
                        "limitations under the License."
            )
        }

        // No setHeader call here, so the header keeps its layout defaults and only the title and
        // the Apache text are set.
        view!!.findViewById<LicenseView>(ViewIds.license_joda_time).run {
            setTitle("joda-time-android:")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_material_edit_text).run {
            setTitle("MaterialEditText:")
            setHeader("Copyright 2014 sampledev")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_read_more_text_view).run {
            setTitle("ReadMoreTextView:")
            setHeader("Copyright 2016 Chris Poe")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_picasso).run {
            setTitle("Picasso:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_qr_reader).run {
            setTitle("QrReader:")
            setHeader("Copyright 2016 Pat Lee")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_stetho).run {
            setTitle("Stetho:")
            setHeader("Copyright (c) Facebook, Inc. and its affiliates.")
            setMitLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_timber).run {
            setTitle("Timber:")
            setHeader("Copyright 2013 Dana Fox")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_shimmer_recycler_view).run {
            setTitle("ShimmerRecyclerView:")
            setHeader("Copyright 2017 Robin Gray")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_page_indicator_view).run {
            setTitle("PageIndicatorView:")
            setHeader("Copyright 2017 Kim Stone")
            setApacheLicense()
        }

        // As with the joda-time entry, no header is set; this entry and the next show only a title
        // and the Apache text.
        view!!.findViewById<LicenseView>(ViewIds.license_qrgen).run {
            setTitle("QRGen:")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_material_components).run {
            setTitle("Material Components for Android:")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_simple_rating_bar).run {
            setTitle("SimpleRatingBar:")
            setHeader("Copyright 2016 Lee Park")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_paginate).run {
            setTitle("Paginate:")
            setHeader("Copyright 2015 Jo Banks")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_round_corner_progress_bar).run {
            setTitle("RoundCornerProgressBar:")
            setHeader("Copyright 2015 codewriter")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_smart_location).run {
            setTitle("Smart Location Library:")
            setHeader("Copyright (c) 2013-2017 Max Hill")
            setMitLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_rx_android).run {
            setTitle("RxAndroid:")
            setHeader("Copyright 2015 The RxAndroid authors")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_rx_java).run {
            setTitle("RxJava:")
            setHeader("Copyright (c) 2016-present, RxJava Contributors.")
            setApacheLicense()
        }

        view!!.findViewById<LicenseView>(ViewIds.license_rx_binding).run {
            setTitle("RxBinding:")
            setHeader("Copyright (C) 2015 Dana Fox")
            setApacheLicense()
        }

        // Sets no header and uses the MIT resource.
        view!!.findViewById<LicenseView>(ViewIds.license_touch_image_view).run {
            setTitle("TouchImageView:")
            setMitLicense()
        }

        // This is the last entry. Nothing here is generated from a list, so adding a library means
        // adding a LicenseView with a new id to fragment_licenses and a matching block in this
        // method.
        view!!.findViewById<LicenseView>(ViewIds.license_pusher).run {
            setTitle("Pusher Java Library:")
            setHeader("Copyright 2013, Pusher")
            setMitLicense()
        }
    }

    override fun onAttach(context: Context) {
        // Builds a new timer on every attach and starts tracking with this fragment before
        // super.onAttach runs, so each attach of the fragment starts a fresh timer.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getViewTag()).build().startTracking(this)
        // Logs the display under the same tag as the timer, at attach time rather than when the
        // view appears.
        AppAnalytics.logDisplayScreen(getViewTag())
        // super is called last, after both analytics calls have run.
        super.onAttach(context)
    }
}
