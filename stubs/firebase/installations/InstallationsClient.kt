/*
 * Stand-in for Firebase Installations' API type (firebase-installations is not served): what the
 * session code is given to ask for the installation id and its auth token (see InstallationsService).
 */
package installations

interface InstallationsClient
