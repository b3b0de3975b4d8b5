package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.frontendAppSessionOrNull
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import javax.swing.SwingUtilities

class DocumentSaveListenersTest {
  private val session = object : ClientAppSession {
    override val isDisposed = false
  }

  @AfterEach
  fun disconnect() {
    frontendAppSessionOrNull = null
  }

  @Test
  fun savesAndRefreshesGoToTheBackendWhileConnected() {
    frontendAppSessionOrNull = session
    val executor = FrontendAsyncRequestExecutor.getInstance(session)
    val before = executor.lastQueuedRequest

    FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving()
    FrontendSaveAndSyncHandlerListener().beforeRefresh()
    FrontendSaveAndSyncHandlerListener().beforeSave(SaveAndSyncHandler.SaveTask(true), false)
    SwingUtilities.invokeAndWait {}

    assertEquals(before + 3, executor.lastQueuedRequest)
  }

  @Test
  fun withoutConnectionSaveAllFailsAndSyncSkips() {
    assertThrows<IllegalStateException> { FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving() }
    FrontendSaveAndSyncHandlerListener().beforeRefresh()
    FrontendSaveAndSyncHandlerListener().beforeSave(SaveAndSyncHandler.SaveTask(), true)
    SwingUtilities.invokeAndWait {}
    assertEquals(-1L, FrontendAsyncRequestExecutor.getInstance(session).lastQueuedRequest)
  }
}
