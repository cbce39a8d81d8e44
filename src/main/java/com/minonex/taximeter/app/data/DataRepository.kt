/*
 * Single repository type combining every mode and member DAO contract.
 */
package com.minonex.taximeter.app.data

interface DataRepository : ModeDepository, MemberDepository
