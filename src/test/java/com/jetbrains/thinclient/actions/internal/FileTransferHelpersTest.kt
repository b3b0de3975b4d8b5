package com.jetbrains.thinclient.actions.internal

import com.quasania.coroutines.DeferredAwaiter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.util.concurrent.CompletableFuture

class FileTransferHelpersTest {
  @Test
  fun transferHelpersAwaitAndCleanUp() = runBlocking {
    val future = CompletableFuture<Unit>()
    val waiting = async { awaitFuture(future) }
    assertFalse(waiting.isCompleted)
    future.complete(Unit)
    waiting.await()

    val deferred = CompletableDeferred<String>()
    deferred.complete("done")
    assertEquals("done", DeferredAwaiter(deferred).await())

    val file = File.createTempFile("transfer", ".bin")
    assertTrue(file.exists())
    deleteFile(file)
    assertFalse(file.exists())
  }
}
