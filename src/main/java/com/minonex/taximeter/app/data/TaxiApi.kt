/*
 * Merges OrderApi and MainApi so that one client, from AppPreferences.getTaxiApi, serves both.
 */
package com.minonex.taximeter.app.data

interface TaxiApi : OrderApi, MainApi
